/*
 * Has only a private constructor, so no instance can exist.
 */
package app.service.helpers;

/**
 * Third constructor argument of AccessibilityNodeMatcher. Callers always pass null; it carries
 * nothing.
 */
public final class NodeMatcherMarker {
    private NodeMatcherMarker() {
    }
}
