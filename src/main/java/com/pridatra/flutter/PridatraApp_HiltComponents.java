/*
 * Declares the component hierarchy as abstract classes, and the interfaces each one implements
 * decide what that level can do. SingletonC builds ActivityRetainedC and ServiceC.
 * ActivityRetainedC builds ActivityC, which builds FragmentC and ViewC, and FragmentC builds
 * ViewWithFragmentC. ViewModelC serves the view-model factories. A class's _GeneratedInjector must
 * be listed on the level its Hilt_ base casts to, or that cast throws ClassCastException at
 * runtime.
 */
package com.pridatra.flutter;

import com.pridatra.flutter.broadcastHelper.IdentityChangedReceiver_GeneratedInjector;
import com.pridatra.flutter.broadcastHelper.VehicleInformationChangedReceiver_GeneratedInjector;
import com.pridatra.flutter.models.components.drive.DriveService_GeneratedInjector;
import com.pridatra.flutter.models.components.opencab.OpenCabBroadcastProcessingJob_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the app. DaggerPridatraApp_HiltComponents_SingletonC implements each
 * level; hilt-android's component managers reach a level only through the entry-point interfaces
 * it implements, and the Hilt_ bases cast it to the *_GeneratedInjector of their class.
 */
public final class PridatraApp_HiltComponents {
  /**
   * The constructor is private because the class only groups the nested component types and is
   * never instantiated.
   */
  private PridatraApp_HiltComponents() {
  }

  // Application level. Injects the app and both OpenCab receivers, and builds the retained and
  // service components.
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      PridatraApp_GeneratedInjector,
      IdentityChangedReceiver_GeneratedInjector,
      VehicleInformationChangedReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  // Survives configuration changes of one activity; builds the activity components.
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Each level's Builder extends the hilt-android builder for that level, and the parent's
     * builder entry point returns it.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // Per activity. Injects MainActivity and serves the view-model factory entry points.
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * FragmentC implements no _GeneratedInjector, so no class receives field injection at this
   * level. It serves the fragment view-model factory entry point and builds ViewWithFragmentC.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC and ViewWithFragmentC implement only their component interface and GeneratedComponent,
   * so nothing is injected at these levels.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory reaches this level only through ViewModelFactoriesEntryPoint, so view
   * models get their dependencies from here.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  // Per service. Injects DriveService and the OpenCab processing job (a JobService).
  public abstract static class ServiceC implements DriveService_GeneratedInjector,
      OpenCabBroadcastProcessingJob_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * The drive service and the processing job each build their own ServiceComponentManager. Each
     * therefore gets a separate instance of this level, and service-scoped bindings are not shared
     * between them.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
