/*
 * Precomputes the whole decay at construction, meaning the start vector, the target value, the
 * duration and a zeroed final velocity. After that, the getters only interpolate each dimension
 * from its fling estimate until play time finishes. valueState holds lazily created vectors that
 * later calls reuse.
 */
package elrelix;

/**
 * Decay animation started from an initial value and velocity. The target value and the
 * duration are computed up front from the fling estimate of each vector dimension.
 */
public final class VelocityAnimation implements TimedAnimation {
    public final DecayVectorSpec valueState;
    public final TwoWayConverter converter;
    public final Object initialValue;
    public final FloatSeries startVector;
    public final FloatSeries endVector;
    public final Object targetValue;
    public final long durationNanos;
    public final FloatSeries velocityVector;

    public VelocityAnimation(FlingDecay decay, TwoWayConverter converter,
                             Object initialValue, FloatSeries initialVelocity) {
        // These casts require the concrete FlingDecayImpl and TwoWayConverterImpl, and any other
        // implementation fails with ClassCastException.
        FlingDecayImpl decayImpl = (FlingDecayImpl) decay;
        this.valueState = new DecayVectorSpec(decayImpl.floatDecay);
        this.converter = converter;
        this.initialValue = initialValue;
        TwoWayConverterImpl converterImpl = (TwoWayConverterImpl) converter;
        this.startVector = (FloatSeries) converterImpl.a.invoke(initialValue);
        // endVector holds the initial velocity, and getVelocityFromNanos and the per-dimension
        // estimates read it as the velocity.
        this.endVector = StateFlowFactory.copyVector(initialVelocity);

        // The target is the decay's end vector for this start and velocity, converted back to the
        // value type.
        Object target = converterImpl.b.invoke(
                valueState.getTargetVector(this.startVector, initialVelocity));
        this.targetValue = target;

        // The velocity vector is created with the shape of startVector only on first use, and its
        // size sets how many dimensions the loop below visits.
        if (valueState.velocityVector == null) {
            valueState.velocityVector = this.startVector.newVector();
        }
        FloatSeries velocity = (FloatSeries) valueState.velocityVector;
        if (velocity == null) {
            Intrinsics.z("velocityVector");
            throw null;
        }
        int velocityDimension = velocity.size();
        long maxEndTimeNanos = 0L;
        // The duration is the longest over all dimensions, truncated to whole milliseconds. For
        // example, if splineDeceleration divided by (decelerationRate - 1) is 0, exp gives 1,
        // which is 1000 ms or 1,000,000,000 ns.
        for (int dim = 0; dim < velocityDimension; dim++) {
            SplineDecaySpec floatDecay = (SplineDecaySpec) valueState.floatDecay;
            float dimVelocity = initialVelocity.getCoordinate(dim);
            // Fling duration in milliseconds, converted to nanoseconds
            maxEndTimeNanos = Math.max(
                    maxEndTimeNanos,
                    (long) (Math.exp(((FlingEstimator) floatDecay.flingEstimator).splineDeceleration(dimVelocity)
                            / (DecelerationConstants.decelerationRate - 1.0)) * 1000.0) * 1000000L
            );
        }
        this.durationNanos = maxEndTimeNanos;
        // Velocity at the computed end time, taken from the same spec with the initial velocity.
        this.velocityVector = StateFlowFactory.copyVector(
                valueState.getVelocityFromNanos(maxEndTimeNanos, this.startVector, initialVelocity)
        );
        int velocityCount = this.velocityVector.size();
        // Every coordinate is clamped into the range from -0.0 to 0.0, so 3.2 becomes 0 and the
        // finished animation reports zero velocity.
        for (int i = 0; i < velocityCount; i++) {
            FloatSeries current = this.velocityVector;
            // The absolute velocity threshold is zero
            current.setValue(Compose3.coerceIn(
                    current.getCoordinate(i),
                    -0.0F,
                    0.0F
            ), i);
        }
    }

    @Override
    public final boolean isInfinite() {
        // Decay always ends after durationNanos.
        return false;
    }

    @Override
    public final long getDurationNanos() {
        return durationNanos;
    }

    @Override
    public final TwoWayConverter getConverter() {
        return converter;
    }

    @Override
    public final FloatSeries getVelocityVector(long playTimeNanos) {
        // After the end, the clamped velocity is returned instead of sampling the spec.
        if (isFinishedFromNanos(playTimeNanos)) return velocityVector;
        return valueState.getVelocityFromNanos(playTimeNanos, startVector, endVector);
    }

    @Override
    public final Object getValueFromNanos(long playTimeNanos) {
        // Once finished, the precomputed target is returned, so the final value is exactly the
        // target.
        if (isFinishedFromNanos(playTimeNanos)) return targetValue;
        Function1 fromVector = ((TwoWayConverterImpl) this.converter).b;
        DecayVectorSpec spec = this.valueState;
        if (spec.valueVector == null) {
            spec.valueVector = startVector.newVector();
        }
        FloatSeries values = (FloatSeries) spec.valueVector;
        if (values == null) {
            Intrinsics.z("valueVector");
            throw null;
        }
        int size = values.size();
        for (int i = 0; i < size; i++) {
            FloatSeries valueVector = (FloatSeries) spec.valueVector;
            if (valueVector == null) {
                Intrinsics.z("valueVector");
                throw null;
            }
            SplineDecaySpec floatDecay = (SplineDecaySpec) spec.floatDecay;
            float start = startVector.getCoordinate(i);
            float velocity = endVector.getCoordinate(i);
            // Integer division drops sub-millisecond time. With a play time of 150 ms and an
            // estimated duration of 300 ms, progress is 0.5, and a zero duration gives progress 1.
            long playTimeMillis = playTimeNanos / 1000000L;
            FlingEstimate estimate = ((FlingEstimator) floatDecay.flingEstimator).estimate(velocity);
            long duration = estimate.durationMillis;
            float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
            float distance = estimate.distance;
            // The spline's distance coefficient at that progress scales the estimated distance,
            // which is signed by the initial velocity and added to the start coordinate.
            valueVector.setValue(Math.signum(estimate.initialVelocity) * distance
                    * FlingSpline.position(progress).distanceCoefficient + start, i);
        }
        FloatSeries result = (FloatSeries) spec.valueVector;
        if (result == null) {
            Intrinsics.z("valueVector");
            throw null;
        }
        return fromVector.invoke(result);
    }

    @Override
    public final Object getTargetValue() {
        return targetValue;
    }
}
