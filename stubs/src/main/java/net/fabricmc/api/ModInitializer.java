// Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint, which Main calls first.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
