/*
 * Empty package-private class with no state; its only member is a no-argument constructor.
 */
package app.device;

class Placeholder {
    Placeholder()
    {
    }
}
