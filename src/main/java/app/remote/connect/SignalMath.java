/*
 * Turns a span of 16-bit audio bytes into a population standard deviation, and maps such a value
 * onto a 0 to 100 level in steps of ten.
 */
package app.remote.connect;

class SignalMath {

    public static float computeStdDev(byte[] audioData, int offset, int length) {
        int endIndex = length + offset;
        int count = length / 2;
        long sum = 0;
        long sumOfSquares = 0;
        // 16-bit little-endian samples, walked from the end of the range
        for (int i = endIndex; i >= 2 + offset; i -= 2) {
            short s = (short) ((audioData[i - 1] << 8) + (audioData[i - 2] & 255));
            sum += s;
            sumOfSquares += s * s;
        }
        // Uses long integer division: samples 0 and 2 give (4*2 - 2*2) / 4 = 1. A length below 2
        // makes count zero, and the division throws ArithmeticException.
        return (float) Math.sqrt((sumOfSquares * count - sum * sum) / (count * count));
    }

    public static int toLevelBucket(float stdDev) {
        // clamp to [-2, 10] and map onto 0..100
        float scaledLogValue = (Math.min(Math.max(stdDev, -2.0F), 10.0F) - -2.0F) * 100.0F / 12.0F;
        int bucket = (int) scaledLogValue;
        // For example, 5.0 scales to 58.3, casts to 58 and floors to 50; any result under 30 reads
        // as 0.
        return bucket >= 30 ? (bucket / 10) * 10 : 0;
    }

}
