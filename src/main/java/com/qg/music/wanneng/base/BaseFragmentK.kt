/*
 * Open base fragment with no members of its own, so subclasses get plain Fragment behavior.
 */
package com.qg.music.wanneng.base

import androidx.fragment.app.Fragment

open class BaseFragmentK : Fragment() {
}
