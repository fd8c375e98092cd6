/*
 * Hooks the return of class_1132.method_3763. When that method reports success, it clears remote
 * reverse-connect state and starts host mode on the port from method_3756 of the current
 * integrated server.
 */
package com.norrolor.reverse_connect.client.mixin;

import com.norrolor.reverse_connect.common.RCCore;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1132;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1132.class)
public class MixinIntegratedServer {

    @Inject(method = "method_3763", at = @At(value = "RETURN"))
    public void mixinShareToLAN(CallbackInfoReturnable<Boolean> callbackInfo) {
        boolean success = callbackInfo.getReturnValue();
        if (success) {
            RCCore.clearRemoteRc();
            class_1132 singleplayerServer = class_310.method_1551().method_1576();
            // If method_1576 returns null at this point, the remote state has still been cleared,
            // but no host is created.
            if (singleplayerServer != null) {
                RCCore.createHostRC(singleplayerServer.method_3756());
            }
        }
    }
}
