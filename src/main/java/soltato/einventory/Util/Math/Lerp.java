/*
 * Moves current toward target by a step of friction times delta. linear scales the gap directly
 * and is not clamped, while hermite caps the step at 1 and eases it as 3p² − 2p³.
 */
package soltato.einventory.Util.Math;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Lerp {
    public static float linear(float current, float target, float friction, float delta) {
        return current + (target - current) * friction * delta;
    }

    public static float hermite(float current, float target, float friction, float delta) {
        float progress = Math.min(1.0f, friction * delta);
        float smoothProgress = progress * progress * (3.0f - 2.0f * progress);
        return current + (target - current) * smoothProgress;
    }
}
