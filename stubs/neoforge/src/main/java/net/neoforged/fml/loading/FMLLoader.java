// Stand-in for NeoForge (the mod loader, not served here): the launcher part of the host.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import stubs.host.InjectionPoints;
import stubs.host.LaunchArgs;

/**
 * Loads the mods whose META-INF/neoforge.mods.toml is on the class path for one side: their
 * language files and mixin configs, then the @Mod class named for each mod id, constructed, and
 * the @EventBusSubscriber classes of that mod's classes for the side. The events are then posted
 * where the game does: client setup now, commands and about-to-start when a server starts, and
 * Init.Post after every screen's init.
 */
public final class FMLLoader {
    /**
     * Only key = "value" entries on one line are matched, so single-quoted, multiline or
     * inline-table values in neoforge.mods.toml are skipped here, unlike a full TOML reading of
     * the file.
     */
    private static final Pattern ENTRY = Pattern.compile("^\\s*(\\w+)\\s*=\\s*\"([^\"]*)\"");
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();

    private FMLLoader() {
    }

    /** Sets the game directory from the launch arguments and returns it. */
    public static Path setUp(String[] args) throws IOException {
        FMLPaths.setGameDir(LaunchArgs.gameDir(args));
        return FMLPaths.GAMEDIR.get();
    }

    public static void loadMods(Dist dist) throws Exception {
        for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            List<String> modIds = new ArrayList<>();
            String section = "";
            try (InputStream in = url.openStream()) {
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    if (line.trim().startsWith("[")) section = line.trim();
                    Matcher m = ENTRY.matcher(line);
                    if (!m.find()) continue;
                    if (section.equals("[[mods]]") && m.group(1).equals("modId")) modIds.add(m.group(2));
                    if (section.equals("[[mixins]]") && m.group(1).equals("config")) {
                        InjectionPoints.applyConfig(m.group(2), dist == Dist.CLIENT ? "client" : "server");
                    }
                }
            }
            List<ClassNode> classes = scan(url.toURI());
            for (String modId : modIds) {
                Language.getInstance().load(modId);
                for (ClassNode node : classes) {
                    AnnotationNode mod = annotation(node, Mod.class);
                    if (mod != null && modId.equals(mod.values.get(1))) {
                        Class.forName(node.name.replace('/', '.')).getDeclaredConstructor().newInstance();
                    }
                }
                for (ClassNode node : classes) {
                    Class<?> type = annotation(node, EventBusSubscriber.class) == null ? null : Class.forName(node.name.replace('/', '.'));
                    if (type == null) continue;
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) subscribe(type);
                }
            }
        }
        MinecraftServer.REGISTER_COMMANDS.add((dispatcher, selection) -> NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)));
        MinecraftServer.ABOUT_TO_START.add(server -> NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server)));
        if (dist == Dist.CLIENT) {
            Minecraft.AFTER_SCREEN_INIT.add(screen -> NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen)));
            MOD_BUS.post(new FMLClientSetupEvent());
        }
    }

    /** Each static @SubscribeEvent method goes to the mod bus or the game bus by its event type. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> event = (Class<? extends Event>) method.getParameterTypes()[0];
            method.setAccessible(true);
            IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? MOD_BUS : NeoForge.EVENT_BUS;
            bus.addListener((Class<Event>) event, (Consumer<Event>) e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            });
        }
    }

    /** Reads every class beside the mods.toml (a directory or a jar) without loading it. */
    private static List<ClassNode> scan(URI tomlUri) throws IOException {
        if (tomlUri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(tomlUri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        Path root = Path.of(tomlUri).getParent().getParent();
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                classes.add(node);
            }
        }
        return classes;
    }

    private static AnnotationNode annotation(ClassNode node, Class<?> type) {
        String desc = "L" + type.getName().replace('.', '/') + ";";
        if (node.visibleAnnotations != null) {
            for (AnnotationNode annotation : node.visibleAnnotations) if (annotation.desc.equals(desc)) return annotation;
        }
        return null;
    }
}
