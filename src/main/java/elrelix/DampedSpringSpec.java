/*
 * Models a damped spring animation. The constructor builds a cg4 spring from a damping ratio and a
 * stiffness, b and e evaluate that spring at a play time, and c estimates how long it takes to
 * settle. c reads the spring's stored natural frequency and damping ratio and forms the two
 * characteristic roots. It then takes the overdamped, underdamped or critically damped solution
 * and refines the settle time numerically. b and e write their target into the shared spring
 * before each evaluation, so every call uses the target it was given.
 */
package elrelix;

public final class DampedSpringSpec implements ti1 {
    public final float mass;
    public final cg4 spring;

    /**
     * Throws IllegalArgumentException for a negative damping ratio, while a ratio of 0 is
     * accepted. spring.b holds the square root of stiffness, so a stiffness of 100 stores 10, and
     * c squares it back.
     */
    public DampedSpringSpec(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        cg4 spring = new cg4();
        spring.a = 1.0F;
        double defaultNaturalFreq = Math.sqrt(50.0);
        spring.b = defaultNaturalFreq;
        spring.g = 1.0F;
        if (dampingRatio < 0.0F) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        spring.g = dampingRatio;
        spring.c = false;
        // validates the stiffness held before the new value is applied
        if ((float) (defaultNaturalFreq * defaultNaturalFreq) <= 0.0F) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        spring.b = Math.sqrt(stiffness);
        spring.c = false;
        this.spring = spring;
    }

    @Override
    public final float b(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time is truncated to whole milliseconds, so 1,999,999 ns is evaluated at 1 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        cg4 spring = this.spring;
        spring.a = targetValue;
        // spring.a returns two floats packed into one long; b decodes the low 32 bits of that
        // result as a float.
        return Float.intBitsToFloat((int) (spring.a(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    // Estimated time in nanoseconds until the spring settles.
    @Override
    public final long c(float initialValue, float targetValue, float initialVelocity) {
        cg4 spring = this.spring;
        double naturalFreq = spring.b;
        float dampingRatio = spring.g;
        float mass = this.mass;
        // Stiffness is recovered as the square of the natural frequency, and both velocity and
        // displacement are divided by mass before the solution is fitted.
        double stiffness = (float) (naturalFreq * naturalFreq);
        double zeta = dampingRatio;
        double velocity = initialVelocity / mass;
        double displacement = (initialValue - targetValue) / mass;
        double threshold = 1.0F;
        double dampingCoefficient = zeta * 2.0 * Math.sqrt(stiffness);
        // The roots are (-2ζ√k ± √disc)/2. Example: ζ = 0.5 and k = 100 give a coefficient of 10
        // and disc = 100 − 400 = −300, so both roots have real part −5 and imaginary parts ±8.66.
        double discriminant = dampingCoefficient * dampingCoefficient - stiffness * 4.0;
        double negDamping = -dampingCoefficient;
        ka0 firstRoot;
        // A negative discriminant goes into the imaginary part, which gives a complex-conjugate
        // pair; otherwise both roots are real.
        if (discriminant < 0.0) {
            firstRoot = new ka0(0.0, Math.sqrt(Math.abs(discriminant)));
        } else {
            firstRoot = new ka0(Math.sqrt(discriminant), 0.0);
        }
        firstRoot.a = (firstRoot.a + negDamping) * 0.5;
        firstRoot.b *= 0.5;
        ka0 secondRoot;
        if (discriminant < 0.0) {
            secondRoot = new ka0(0.0, Math.sqrt(Math.abs(discriminant)));
        } else {
            secondRoot = new ka0(Math.sqrt(discriminant), 0.0);
        }
        double secondReal = secondRoot.a;
        double minusOne = -1;
        double secondImaginary = secondRoot.b * minusOne;
        secondRoot.a = (secondReal * minusOne + negDamping) * 0.5;
        secondRoot.b = secondImaginary * 0.5;
        long durationMillis;
        if (displacement == 0.0 && velocity == 0.0) {
            durationMillis = 0L;
        } else {
            // A negative displacement is mirrored so the solution is always fitted to a positive
            // distance, with the velocity flipped to match.
            if (displacement < 0.0) {
                velocity = -velocity;
            }
            double distance = Math.abs(displacement);
            double delta = Double.MAX_VALUE;
            double time;
            if (zeta > 1.0) {
                // overdamped
                double r1 = firstRoot.a;
                double r2 = secondRoot.a;
                double rootDiff = r1 - r2;
                double c2 = (r1 * distance - velocity) / rootDiff;
                double c1 = distance - c2;
                // The initial guess is the later of the times each exponential term alone takes to
                // shrink to the threshold; a term whose time is infinite or NaN is ignored.
                time = Math.log(Math.abs(threshold / c1)) / r1;
                double time2 = Math.log(Math.abs(threshold / c2)) / r2;
                if (!Double.isInfinite(time) && !Double.isNaN(time)) {
                    if (!Double.isInfinite(time2) && !Double.isNaN(time2)) {
                        time = Math.max(time, time2);
                    }
                } else {
                    time = time2;
                }
                double c1r1 = c1 * r1;
                // This is the time at which the slope c1·r1·e^(r1 t) + c2·r2·e^(r2 t) is zero. A
                // NaN or non-positive result means there is no turning point ahead.
                double inflectionTime = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                    if (inflectionTime > 0.0) {
                        double firstTerm = Math.exp(r1 * inflectionTime) * c1;
                        // Newton below solves position + threshold = 0. When the turning value
                        // stays above −threshold, the sign is flipped so it solves for the curve
                        // falling to +threshold. Otherwise it keeps the overshoot side and starts
                        // from where the second derivative is zero.
                        if (-(Math.exp(inflectionTime * r2) * c2 + firstTerm) < threshold) {
                            if (c2 > 0.0 && c1 < 0.0) {
                                time = 0.0;
                            }
                            threshold = -threshold;
                        } else {
                            time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                    }
                } else {
                    // With no turning point ahead, the curve only falls toward the target, so the
                    // solve is for +threshold.
                    threshold = -threshold;
                }
                double firstSlope = Math.exp(r1 * time) * c1r1;
                double c2r2 = c2 * r2;
                // Newton's method is skipped when the slope at the guess is below 0.0001 in
                // magnitude, because each step divides by it.
                if (!(Math.abs(Math.exp(r2 * time) * c2r2 + firstSlope) < 0.0001)) {
                    int i = 0;
                    // Stops once a step moves the time by no more than 0.001 s, or after 100
                    // iterations.
                    while (delta > 0.001 && i < 100) {
                        i++;
                        double r1t = r1 * time;
                        double firstPart = Math.exp(r1t) * c1;
                        double r2t = r2 * time;
                        double position = Math.exp(r2t) * c2 + firstPart + threshold;
                        double slope = Math.exp(r1t) * c1r1;
                        double nextTime = time - position / (Math.exp(r2t) * c2r2 + slope);
                        delta = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
            } else if (zeta < 1.0) {
                // underdamped
                double r = firstRoot.a;
                // Underdamped: computes the time for the decay envelope √(c2² + distance²)·e^(r t)
                // to reach the threshold, with no iteration. Example with mass 1, k = 100, ζ =
                // 0.5, distance 100 and velocity 0: c2 ≈ 57.7, the envelope starts at ≈ 115.5, and
                // time = ln(1/115.5)/−5 ≈ 0.95 s, so c returns 950,000,000 ns.
                double c2 = (velocity - r * distance) / firstRoot.b;
                time = Math.log(threshold / Math.sqrt(c2 * c2 + distance * distance)) / r;
            } else {
                // critically damped
                double r = firstRoot.a;
                double rDistance = r * distance;
                double c2 = velocity - rDistance;
                time = Math.log(Math.abs(threshold / distance)) / r;
                double guess;
                // Solves c2·t·e^(r t) = threshold by fixed-point iteration on g = r·t, applying g
                // = ln|threshold/c2| − ln|g/r| six times.
                double logBase = guess = Math.log(Math.abs(threshold / c2));
                for (int i = 0; i < 6; i++) {
                    guess = logBase - Math.log(Math.abs(guess / r));
                }
                double time2 = guess / r;
                if (!Double.isInfinite(time) && !Double.isNaN(time)) {
                    if (!Double.isInfinite(time2) && !Double.isNaN(time2)) {
                        time = Math.max(time, time2);
                    }
                } else {
                    time = time2;
                }
                double inflectionTime = -(rDistance + c2) / (r * c2);
                double rInflection = r * inflectionTime;
                double inflectionTerm = Math.exp(rInflection) * distance;
                double inflectionPosition = Math.exp(rInflection) * (c2 * inflectionTime) + inflectionTerm;
                if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                    if (inflectionTime > 0.0 && -inflectionPosition < threshold) {
                        threshold = -threshold;
                        time = c2 < 0.0 && distance > 0.0 ? 0.0 : time;
                    } else {
                        // When the curve dips past −threshold, Newton starts from −2/r −
                        // distance/c2, which is where the second derivative of (distance +
                        // c2·t)·e^(r t) is zero.
                        time = -(2.0 / r) - distance / c2;
                    }
                } else {
                    threshold = -threshold;
                }
                int i = 0;
                // Newton's method on (c2·t + distance)·e^(r t) + threshold, with the same limits
                // of 0.001 s and 100 iterations.
                while (delta > 0.001 && i < 100) {
                    i++;
                    double rt = r * time;
                    double nextTime = time
                            - (Math.exp(rt) * (c2 * time + distance) + threshold) / (Math.exp(rt) * ((1 + rt) * c2 + rDistance));
                    delta = Math.abs(time - nextTime);
                    time = nextTime;
                }
            }
            // Seconds are truncated to whole milliseconds before conversion, so the result is
            // always a multiple of 1,000,000 ns.
            durationMillis = (long) (time * 1000.0);
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float d(float f, float f2, float f3) {
        return 0.0f;
    }

    @Override
    public final float e(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        cg4 spring = this.spring;
        spring.a = targetValue;
        // Same evaluation as b, except the float is taken from the upper 32 bits of the packed
        // result.
        return Float.intBitsToFloat((int) (spring.a(initialValue, initialVelocity, playTimeMillis) >> 32));
    }
}
