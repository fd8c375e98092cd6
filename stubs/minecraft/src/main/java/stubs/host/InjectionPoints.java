// Stand-in for the Mixin transformer of the host game (not rebuilt here): instead of rewriting
// bytecode, the stand-in game's target methods call atReturn, and a loader registers each mixin
// config's @Inject(at = @At("RETURN")) handlers here.
package stubs.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class InjectionPoints {
    private static final Map<String, List<Consumer<CallbackInfoReturnable<?>>>> AT_RETURN = new ConcurrentHashMap<>();

    private InjectionPoints() {
    }

    /** Called by a target method as it returns; handlers may replace the value. */
    public static <R> R atReturn(Class<?> target, String method, R value) {
        List<Consumer<CallbackInfoReturnable<?>>> handlers = AT_RETURN.get(target.getName() + "#" + method);
        if (handlers == null) return value;
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, true, value);
        for (Consumer<CallbackInfoReturnable<?>> handler : handlers) handler.accept(cir);
        return cir.getReturnValue();
    }

    /**
     * Reads a mixin config (its "package" and the "mixins" list plus the list for this side) and
     * registers the RETURN injectors of each mixin class on its targets.
     */
    public static void applyConfig(String resource, String side) {
        try (InputStream in = InjectionPoints.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Mixin config not found: " + resource);
            JsonObject config = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            String pkg = config.get("package").getAsString();
            // Only these two lists and package are read; Mixin also reads keys such as refmap,
            // priority and injectors.
            for (String list : new String[]{"mixins", side}) {
                JsonArray names = config.getAsJsonArray(list);
                if (names == null) continue;
                for (JsonElement name : names) applyMixin(pkg + "." + name.getAsString());
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot apply mixin config " + resource, e);
        }
    }

    private static void applyMixin(String className) throws IOException, ReflectiveOperationException {
        ClassNode node = new ClassNode();
        try (InputStream in = InjectionPoints.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        AnnotationNode mixin = find(node.invisibleAnnotations, node.visibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;");
        if (mixin == null) throw new IllegalStateException(className + " has no @Mixin");
        Class<?> mixinClass = Class.forName(className);
        // Handlers run on a separate instance made by the no-argument constructor, whereas Mixin
        // merges them into the target so they run on its object.
        Object instance = mixinClass.getDeclaredConstructor().newInstance();
        for (MethodNode method : node.methods) {
            AnnotationNode inject = find(method.invisibleAnnotations, method.visibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Inject;");
            if (inject == null || ((List<?>) value(inject, "at")).stream().noneMatch(at -> "RETURN".equals(value((AnnotationNode) at, "value")))) continue;
            // A handler must take only the CallbackInfoReturnable, else this lookup throws; Mixin
            // also lets it take the target's arguments first.
            Method handler = mixinClass.getDeclaredMethod(method.name, CallbackInfoReturnable.class);
            handler.setAccessible(true);
            for (Object target : (List<?>) value(mixin, "value")) {
                for (Object targetMethod : (List<?>) value(inject, "method")) {
                    // Targets match by name alone, so every overload shares the handlers, while
                    // Mixin can pick one by descriptor.
                    String name = ((String) targetMethod).split("\\(")[0];
                    AT_RETURN.computeIfAbsent(((Type) target).getClassName() + "#" + name, k -> new CopyOnWriteArrayList<>())
                            .add(cir -> {
                                try {
                                    handler.invoke(instance, cir);
                                } catch (ReflectiveOperationException e) {
                                    throw new IllegalStateException(e);
                                }
                            });
                }
            }
        }
    }

    /** Mixin keeps some of its annotations in the class file only and some at run time. */
    private static AnnotationNode find(List<AnnotationNode> invisible, List<AnnotationNode> visible, String desc) {
        for (List<AnnotationNode> annotations : Arrays.asList(invisible, visible)) {
            if (annotations == null) continue;
            for (AnnotationNode annotation : annotations) if (annotation.desc.equals(desc)) return annotation;
        }
        return null;
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }
}
