/*
 * Activity that hosts a StaffReflectionsFragment in a frame container and builds its view binding
 * by hand. It reloads the fragment's reflections when the back stack changes while needsRefresh is
 * set. initData adds the fragment first and only then registers this activity as a back-stack
 * listener.
 */
package au.com.dortelio.ui.reflections.staffreflections;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.ToolbarBinding;

import app.view.ViewProvider;

import databinding.FrameContainerBinding;


import app.reflections.StaffReflectionsFragment;

import app.di.LayoutRes;
import app.di.ViewIds;

public final class StaffReflectionsActivity extends Hilt_StaffReflectionsActivity<FrameContainerBinding> implements FragmentManager.OnBackStackChangedListener {
   /**
    * Read in onBackStackChanged but not changed there, so while it is true, every back-stack
    * change that leaves the list fragment in the container reloads it.
    */
   public boolean needsRefresh;

   @Override
   public final void onBackStackChanged() {
      // Looks up whatever fragment is currently in the container; any other fragment type there
      // skips the reload.
      Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
      if (fragment instanceof StaffReflectionsFragment && this.needsRefresh) {
         ((StaffReflectionsFragment) fragment).getViewModel().loadReflections();
      }
   }

   @Override
   public final FrameContainerBinding inflateBinding() {
      View view = getLayoutInflater().inflate(LayoutRes.activity_staff_reflections, null, false);
      // viewId holds the id of the child being looked up, for the error message if it is missing
      int viewId = ViewIds.activity_container;
      // Views are checked in order: container, banner, then toolbar. The first one missing decides
      // which resource name the exception reports; for example, a missing banner leaves viewId at
      // fragment_banner_ads.
      FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
      if (layout != null) {
         viewId = ViewIds.fragment_banner_ads;
         if ((FragmentContainerView) ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(view, viewId);
            if (toolbar != null) {
               // The toolbar binding is created only to bind the view; its result is not kept.
               ToolbarBinding.bind(toolbar);
               return new FrameContainerBinding(2, layout, (ConstraintLayout) view);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initData(Bundle savedInstanceState) {
      // Added before the listener is registered, so the initial fragment transaction happens
      // before this activity starts reacting to back-stack changes.
      this.replaceFragment(new StaffReflectionsFragment(), false);
      this.getSupportFragmentManager().addOnBackStackChangedListener(this);
   }
}
