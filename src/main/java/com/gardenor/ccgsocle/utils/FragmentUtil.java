/*
 * Wraps FragmentManager transactions for two patterns: replacing whatever is in a container, and
 * keeping several fragments alive in one container while showing only one of them. The replace
 * overloads keep no state and end in a plain replace followed by a commit. The add-or-resurface
 * path uses the singleton INSTANCE and its tag list, which records each tag it adds so later calls
 * can hide all of them before showing the chosen fragment.
 */
package com.gardenor.ccgsocle.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/*
* Util used to deal with fragments
* */
public class FragmentUtil {

    /**
     * Single shared instance; its tagList lives for the whole process and is shared by every
     * FragmentManager passed in.
     */
    public static FragmentUtil INSTANCE = new FragmentUtil();

    /**
     * Tags added by addOrResurfaceFragment. Entries are never removed, and the same tag is
     * appended again whenever a fragment with that tag is added again.
     */
    List<String> tagList;

    private FragmentUtil() {
        tagList = new ArrayList<>();
    }


    /**
     * replace a fragment
     */
    public static void replaceFragment(FragmentManager fragmentManager, int layout,
                                       Fragment fragment,
                                       boolean fragmentCanLooseState) {
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction().replace(layout, fragment);

        // commit() throws once the host has saved its state, while commitAllowingStateLoss() goes
        // ahead, and the change may then be lost when that state is restored.
        if (fragmentCanLooseState) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * replace a fragment
     */
    public static void replaceFragment(FragmentManager fragmentManager, int layout,
                                       Fragment fragment,
                                       boolean fragmentCanLooseState, String fragmentTag) {
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction().replace(layout, fragment, fragmentTag);

        if (fragmentCanLooseState) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * replace a fragment
     */
    public static void replaceFragment(FragmentManager fragmentManager, int layout,
                                       Fragment fragment) {
        replaceFragment(fragmentManager, layout, fragment, false);
    }

    public void addOrResurfaceFragment(FragmentManager fragmentManager, int layout,
                                       Fragment fragment,
                                       String fragmentTag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every tracked fragment first, so only the one shown or added below stays visible.
        hideAllFragments(fragmentManager, transaction);

        // A fragment that is already added is only shown again, so it keeps its views and state
        // instead of being recreated.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(layout, fragment, fragmentTag);
            tagList.add(fragmentTag);
        }
        transaction.commit();
    }

    private void hideAllFragments(FragmentManager fragmentManager,
                                  FragmentTransaction transaction) {
        for (String tag : tagList) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // A tag whose fragment was removed, or belongs to another manager, returns null and is
            // skipped.
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * replace a fragment
     */
    public static void replaceFragment(Fragment parentFragment, int layout, Fragment endFragment,
                                       boolean fragmentCanLooseState) {
        // getChildFragmentManager needs an attached parent, so the call is dropped silently when
        // the parent is not added.
        if (!parentFragment.isAdded())
            return;
        replaceFragment(parentFragment.getChildFragmentManager(), layout, endFragment,
                        fragmentCanLooseState);
    }
}
