/*
 * A plain mutable result record with public fields. The no-argument constructor leaves them false,
 * 0 and null, while the other sets all three at once.
 */
package renlevia.universal.tv.remote.control.wifiremote.helpers;

/**
 * The outcome of the last command sent to the TV: whether it succeeded, its status code and a
 * short message such as "AudioLaunched".
 */
public class Feedback {
	public boolean isSuccess;
	public int httpResponseCode;
	public String responseMessage;

	public Feedback() {
	}

	public Feedback(boolean isSuccess, int httpResponseCode, String responseMessage) {
		this.isSuccess = isSuccess;
		this.httpResponseCode = httpResponseCode;
		this.responseMessage = responseMessage;
	}
}
