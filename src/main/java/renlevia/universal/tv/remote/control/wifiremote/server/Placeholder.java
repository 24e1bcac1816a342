/*
 * Declares an empty package-private class with no members.
 */
package renlevia.universal.tv.remote.control.wifiremote.server;

class Placeholder {
}
