/*
 * Matches accessibility nodes against a target value, either exactly or loosely. ClassNameMatcher
 * tests one node's class name by equality or substring. TextNodeMatcher instead searches under a
 * root node with the platform text search. In exact mode it keeps only nodes whose whole text
 * equals the target and recycles the rest.
 */
package app.service.helpers;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

public abstract class AccessibilityNodeMatcher<T> {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * When true, a candidate must equal target; when false, containment is enough.
     */
    public final boolean exact;
    public final T target;

    static {
        new Rect();
    }

    // The marker argument is always null and is not used.
    public AccessibilityNodeMatcher(Object target, boolean exact, NodeMatcherMarker marker) {
        this.target = (T) target;
        this.exact = exact;
    }

    public abstract boolean matches(AccessibilityNodeInfo accessibilityNodeInfo);

    public static class ClassNameMatcher extends AccessibilityNodeMatcher<String> {
        public ClassNameMatcher(@NonNull String str, boolean z) {
            super(str, z, null);
        }

        @Override
        public boolean matches(AccessibilityNodeInfo accessibilityNodeInfo) {
            // Case-sensitive in both modes: target "Button" matches class android.widget.Button
            // only in loose mode, while "android.widget.Button" matches in either mode.
            return this.exact ? accessibilityNodeInfo.getClassName().toString().equals(this.target) : accessibilityNodeInfo.getClassName().toString().contains((String) this.target);
        }
    }

    public static class TextNodeMatcher extends AccessibilityNodeMatcher<String> implements NodeFinder {
        @Nullable
        @Override
        public List<AccessibilityNodeInfo> findAllNodes(AccessibilityNodeInfo accessibilityNodeInfo) {
            // The platform search matches text by case-insensitive containment, so target "OK" may
            // return nodes reading "OK", "ok" and "Book".
            List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText = accessibilityNodeInfo.findAccessibilityNodeInfosByText((String) this.target);
            // A null or empty search result yields null rather than an empty list.
            if (AppUtils2.isNullOrEmpty(findAccessibilityNodeInfosByText)) {
                return null;
            }
            if (!this.exact) {
                return findAccessibilityNodeInfosByText;
            }
            // Exact mode keeps only case-sensitive whole-text matches and recycles the others, so
            // of "OK", "ok" and "Book" only "OK" is returned. From here the list may be empty but
            // is not null.
            List<AccessibilityNodeInfo> arrayList = new ArrayList<>();
            for (AccessibilityNodeInfo accessibilityNodeInfo3 : findAccessibilityNodeInfosByText) {
                if (accessibilityNodeInfo3.getText() != null && ((String) this.target).equals(accessibilityNodeInfo3.getText().toString())) {
                    arrayList.add(accessibilityNodeInfo3);
                } else {
                    accessibilityNodeInfo3.recycle();
                }
            }
            return arrayList;
        }

        @Nullable
        @Override
        public AccessibilityNodeInfo findFirstNode(AccessibilityNodeInfo accessibilityNodeInfo) {
            List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText = accessibilityNodeInfo.findAccessibilityNodeInfosByText((String) this.target);
            if (AppUtils2.isNullOrEmpty(findAccessibilityNodeInfosByText)) {
                return null;
            }
            if (!this.exact) {
                return findAccessibilityNodeInfosByText.get(0);
            }
            AccessibilityNodeInfo accessibilityNodeInfo2 = null;
            for (AccessibilityNodeInfo accessibilityNodeInfo3 : findAccessibilityNodeInfosByText) {
                // Only the first exact match is kept. Every other node, including later exact
                // matches, is recycled, so the caller holds just the returned node, or null if
                // none matched.
                if (accessibilityNodeInfo2 == null && accessibilityNodeInfo3.getText() != null && ((String) this.target).equals(accessibilityNodeInfo3.getText().toString())) {
                    accessibilityNodeInfo2 = accessibilityNodeInfo3;
                } else {
                    accessibilityNodeInfo3.recycle();
                }
            }
            return accessibilityNodeInfo2;
        }

        public TextNodeMatcher(String str, boolean z, NodeMatcherMarker marker) {
            super(str, z, null);
        }

        @Override
        public boolean matches(AccessibilityNodeInfo accessibilityNodeInfo) {
            // Always true, because the text filtering is done by findAllNodes and findFirstNode
            // rather than per node.
            return true;
        }
    }

    public interface NodeFinder {
        @Nullable
        List<AccessibilityNodeInfo> findAllNodes(AccessibilityNodeInfo accessibilityNodeInfo);

        @Nullable
        AccessibilityNodeInfo findFirstNode(AccessibilityNodeInfo accessibilityNodeInfo);
    }
}
