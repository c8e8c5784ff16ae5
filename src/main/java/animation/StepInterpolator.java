/*
 * Interpolator that maps progress onto a table of values spaced evenly over 0 to 1, blending
 * linearly between the two entries on either side of the input.
 */
package animation;

import android.view.animation.Interpolator;

import app.dialer.model.TextBuilders;

public abstract class StepInterpolator implements Interpolator {
    private final float[] mValues;
    private final float mStepSize;

    public StepInterpolator(float[] progressValues) {
        mValues = progressValues;
        // Needs at least two values; e.g. 5 values give a step of 0.25.
        mStepSize = 1.0f / (progressValues.length - 1);
    }

    @Override
    public final float getInterpolation(float progress) {
        if (progress >= 1.0f) {
            return 1.0f;
        }
        if (progress <= 0.0f) {
            return 0.0f;
        }
        int position = (int) ((float) (this.mValues.length - 1) * progress);

        // Keeps nextF inside the array; e.g. with 5 values and progress 0.6, position is 2,
        // currentProgress is 0.5, and the blend weight is (0.6 - 0.5) / 0.25 = 0.4 between
        // values[2] and values[3].
        position = Math.min(position, mValues.length - 2);
        float result = mStepSize;
        int currentF = position;
        int nextF = currentF + 1;
        float currentProgress = (float) currentF * result;
        result = mValues[currentF];
        // lerp returns (next - current) * t + current here.
        return TextBuilders.lerp(mValues[nextF],
                result,
                (progress - currentProgress) / mStepSize, result);
    }
}
