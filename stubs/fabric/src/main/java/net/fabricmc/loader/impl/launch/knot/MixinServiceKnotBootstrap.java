// Stand-in for Fabric Loader (the mod loader, not served here): names the host mixin service.
package net.fabricmc.loader.impl.launch.knot;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceKnotBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "Knot";
    }

    @Override
    public String getServiceClassName() {
        return MixinServiceKnot.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
