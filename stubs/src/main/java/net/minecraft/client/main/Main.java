// Stand-in for Minecraft's start with Fabric Loader: makes the server, client and player, loads the
// mods from fabric.mod.json, then reads host commands from stdin.
package net.minecraft.client.main;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static MinecraftServer server;
    public static class_310 client;
    public static class_3222 player;
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        start();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) run(line.trim());
            } catch (RuntimeException e) { System.out.println("error: " + e); }
        }
    }

    /** A fresh server, client and player at the origin; the mods load once, as in one game process. */
    public static void start() throws Exception {
        if (server != null) List.copyOf(server.world.entities.values()).forEach(class_1297::remove);
        server = new MinecraftServer() {};
        client = new class_310();
        player = new class_3222(server.world);
        server.world.method_8649(player);
        if (!loaded) {
            loaded = true;
            load();
        }
        // Unlike the game, which fires this once per process, each call of start fires it again,
        // though the mods load only once.
        ClientLifecycleEvents.CLIENT_STARTED.listeners.forEach(l -> l.onClientStarted(client));
    }

    private record ModJson(String id, Map<String, List<String>> entrypoints) {
    }

    /** Every "main" entrypoint, then every "client" one; each mod's en_us.json feeds the translations. */
    private static void load() throws Exception {
        List<String> main = new ArrayList<>(), clientSide = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            ModJson mod = read(url, ModJson.class);
            main.addAll(mod.entrypoints().getOrDefault("main", List.of()));
            clientSide.addAll(mod.entrypoints().getOrDefault("client", List.of()));
            URL lang = Main.class.getResource("/assets/" + mod.id() + "/lang/en_us.json");
            if (lang != null) class_2588.LANG.putAll(read(lang, Map.class));
        }
        // Each entrypoint is built through its class's no-argument constructor; Fabric Loader also
        // accepts static fields and methods as entrypoints, which this host cannot load.
        for (String name : main) ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
        for (String name : clientSide) ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
    }

    private static <T> T read(URL url, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        }
    }

    public static void run(String line) {
        String[] a = line.split("\\s+");
        class_3218 world = server.world;
        switch (a[0]) {
            case "spawn" -> {
                class_1560 e = enderman(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                world.method_8649(e);
                System.out.println("spawned enderman " + e.method_5628());
            }
            case "hold" -> player.mainHand = new class_1799(Map.of("shears", class_1802.field_8868,
                    "ender_pearl", class_1802.field_8634, "end_rod", class_1802.field_8056).get(a[1]));
            case "sneak" -> player.sneaking = a[1].equals("on");
            case "use" -> {
                class_1297 e = world.method_8469(i(a[1]));
                System.out.println("use: " + use(e, new class_3966(e)) + " then " + use(e, null));
            }
            case "tick" -> {
                // One host tick runs a server tick and then a client tick in turn on one thread,
                // where the game runs server and client on separate threads.
                for (int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) {
                    server.tick();
                    client.tick(world);
                }
            }
            case "block" -> world.blocks.put(new class_2338(i(a[1]), i(a[2]), i(a[3])),
                    Map.of("solid", class_2680.SOLID, "water", class_2680.WATER, "air", class_2680.AIR).get(a[4]));
            case "reload" -> {
                // As after a restart: a fresh object with the saved position, yaw, health and tags.
                class_1560 old = (class_1560) world.method_8469(i(a[1]));
                class_1560 e = enderman(old.x, old.y, old.z);
                e.field_6031 = old.field_6031;
                e.health = old.health;
                e.tags.addAll(old.tags);
                e.method_5838(old.method_5628());
                old.remove();
                world.method_8649(e);
                System.out.println("reloaded enderman " + e.method_5628());
            }
            // Unlike a real rejoin, the server player stays; only the client world is replaced,
            // and every other server entity is copied and tracked anew.
            case "rejoin" -> {
                client.field_1687 = new class_638();
                world.entities.values().forEach(e -> world.track(e, player));
            }
            case "status" -> status();
            case "render" -> render(i(a[1]));
            default -> System.out.println("unknown command: " + a[0]);
        }
    }

    private static int i(String number) {
        return Integer.parseInt(number);
    }

    private static class_1560 enderman(double x, double y, double z) {
        class_1560 e = class_1299.field_6091.create(server.world);
        e.x = x;
        e.y = y;
        e.z = z;
        return e;
    }

    /** As the server does on a click: the first listener not passing decides. */
    public static class_1269 use(class_1297 entity, class_3966 hit) {
        for (UseEntityCallback l : UseEntityCallback.EVENT.listeners) {
            class_1269 result = l.interact(player, server.world, class_1268.field_5808, entity, hit);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    }

    private static void status() {
        for (class_1297 e : server.world.entities.values()) {
            String what = e instanceof class_1560 ? "enderman" : e instanceof class_3222 ? "player" : "item " + ((class_1542) e).stack;
            System.out.printf("%d %s at %.2f %.2f %.2f", e.method_5628(), what, e.x, e.y, e.z);
            if (e instanceof class_1308 m) {
                class_1309 target = m.method_5968();
                System.out.printf(" health %.1f target %s", m.health, target == null ? "none" : target.method_5628());
            }
            class_1297 copy = client.field_1687.method_8469(e.method_5628());
            System.out.println(" tags " + e.tags + (copy == null ? "" : " client tags " + copy.tags));
        }
        System.out.println("held " + player.mainHand);
        System.out.println("particles " + server.world.particles);
    }

    /** One frame of the client's Enderman: scream amount, pose, and each eye cube's width x height x depth. */
    private static void render(int id) {
        class_1297 e = client.field_1687.method_8469(id);
        List<float[]> v = client.render(e);
        class_572<?> model = (class_572<?>) ((class_922<?, ?>) client.renderer(e)).method_4038();
        Object amount = Float.NaN; // the mod's own ScreamState, when it is loaded
        try {
            amount = Class.forName("com.example.endermod.client.ScreamState").getMethod("get", class_1560.class).invoke(null, e);
        } catch (ReflectiveOperationException ignored) {
        }
        System.out.printf("scream amount %.2f; arms pitch %.2f %.2f roll %.2f %.2f; head pivot %.2f pitch %.2f; eye cubes",
                amount, model.field_3401.field_3654, model.field_3390.field_3654, model.field_3401.field_3674,
                model.field_3390.field_3674, model.field_3398.field_3656, model.field_3398.field_3654);
        for (int i = 0; i + 7 < v.size(); i += 8) {
            System.out.printf(" %.2f x %.2f x %.2f", dist(v.get(i), v.get(i + 1)), dist(v.get(i), v.get(i + 2)), dist(v.get(i), v.get(i + 4)));
        }
        System.out.println(v.isEmpty() ? " none" : "");
    }

    public static double dist(float[] a, float[] b) {
        return Math.sqrt(Math.pow(a[0] - b[0], 2) + Math.pow(a[1] - b[1], 2) + Math.pow(a[2] - b[2], 2));
    }
}
