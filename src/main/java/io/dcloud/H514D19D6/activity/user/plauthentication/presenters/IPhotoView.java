/*
 * Lets a photo presenter reach its host screen's context, activity, fragment and fragment manager,
 * and report success with a type string.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.presenters;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface IPhotoView {
    Context getContext();
    Activity getActivity();
    Fragment getFragment();
    FragmentManager getFramentManager();
    void success(String type);
}
