// Stand-in for Fabric API's ClientLifecycleEvents: Main fires CLIENT_STARTED once the client is made.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>() {};

    public interface ClientStarted {
        void onClientStarted(class_310 client);
    }
}
