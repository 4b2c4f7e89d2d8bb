// Stand-in for Fabric Loader's Knot launcher: a -javaagent that applies the mods' mixins.
package net.fabricmc.loader.impl;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Runs as a java agent: classes load on the system class loader and are rewritten as they load,
 * where Knot loads the game and mods in its own class loader.
 */
public final class MixinHost extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, ClassFileTransformer {
    private static IMixinTransformer mixer;

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // Configs come from one loader list and the side is always CLIENT; Knot reads configs from
        // each mod's metadata and takes the side from the launch environment.
        FabricLoader.getInstance().mixinConfigs().forEach(Mixins::addConfiguration);
        // The side goes before the first class, or the client mixins are dropped.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Nothing applies before the phase has gone to INIT, then DEFAULT.
        var phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.INIT);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        var host = (MixinHost) MixinService.getService();
        mixer = host.getInternal(IMixinTransformerFactory.class).createTransformer();
        // MixinExtras after the transformer.
        MixinExtrasBootstrap.init();
        inst.addTransformer(host);
    }

    // Only the game, Fabric API, the optional mods and the mod; never the loader.
    @Override
    public byte[] transform(ClassLoader cl, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
        // Only these package prefixes reach Mixin, where Knot transforms every class its own
        // loader defines.
        if (name == null || !name.matches("(net/(minecraft|fabricmc/(fabric|api))|com/(mojang|warwa|garmetec)|eu/pb4|io/wispforest|potionbandolier)/.*")) {
            return null;
        }
        name = name.replace('/', '.');
        try {
            return mixer.transformClassBytes(name, name, bytes);
        } catch (Throwable t) {
            // The JVM would drop it silently.
            System.err.println("Cannot transform " + name);
            t.printStackTrace();
            return null;
        }
    }

    @Override public String getName() { return "MixinHost"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public List<String> getPlatformAgents() { return List.of(); }
    @Override public ContainerHandleVirtual getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    @Override
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
    @Override public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    // Mixin's own logger drops everything; this one prints INFO and above to System.err.
    @Override
    protected ILogger createLogger(String id) {
        return new LoggerAdapterAbstract(id) {
            @Override public String getType() { return "System.err"; }
            @Override public void catching(Level level, Throwable t) { log(level, "Catching", t); }
            @Override public <T extends Throwable> T throwing(T t) { return t; }

            @Override
            public void log(Level level, String message, Object... params) {
                FormattedMessage m = new FormattedMessage(message, params);
                log(level, m.getMessage(), m.getThrowable());
            }

            @Override
            public void log(Level level, String message, Throwable t) {
                if (level.compareTo(Level.INFO) <= 0) {
                    System.err.println("[" + id + "/" + level + "] " + message);
                    if (t != null) t.printStackTrace();
                }
            }
        };
    }
}
