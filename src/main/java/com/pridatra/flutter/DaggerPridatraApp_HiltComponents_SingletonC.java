/*
 * Builds the app's object graph with Dagger and Hilt. A singleton component holds the app-wide
 * objects. Child components for retained activity state, activities, fragments, views, view models
 * and services are built from it, and each child keeps references to its parents. Every component
 * resolves its bindings through a SwitchingProvider that chooses what to build from an integer id.
 * Bindings that need one instance per component are wrapped in DoubleCheck or SingleCheck; the
 * rest are left bare, so each request builds a new object. The root must be built first with an
 * ApplicationContextModule, because every binding that needs a Context reads it from that module.
 * Injection methods then fill the fields of the app, its activity, its broadcast receivers, its
 * drive service and its processing job from the shared singleton providers.
 */
package com.pridatra.flutter;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobScheduler;
import android.location.LocationManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.pridatra.flutter.broadcastHelper.IdentityChangedReceiver;
import com.pridatra.flutter.broadcastHelper.OpenCabBroadcastReceiver_MembersInjector;
import com.pridatra.flutter.broadcastHelper.VehicleInformationChangedReceiver;
import com.pridatra.flutter.helper.NotificationCompatBuilderFactory;
import com.pridatra.flutter.helper.NotificationHelper;
import com.pridatra.flutter.helper.OpenCabJobInfoFactory;
import com.pridatra.flutter.models.analytics.Analytics;
import com.pridatra.flutter.models.analytics.AnalyticsImpl;
import com.pridatra.flutter.models.analytics.MoEngageWrapper;
import com.pridatra.flutter.models.channels.NativeEventObserver;
import com.pridatra.flutter.models.channels.NativeEventObserver_Factory;
import com.pridatra.flutter.models.channels.NativeEventObserver_MembersInjector;
import com.pridatra.flutter.models.channels.NativeMethodHandler;
import com.pridatra.flutter.models.channels.NativeMethodHandler_Factory;
import com.pridatra.flutter.models.channels.NativeMethodHandler_MembersInjector;
import com.pridatra.flutter.models.components.DialogPresenter;
import com.pridatra.flutter.models.components.DialogPresenterFactory;
import com.pridatra.flutter.models.components.drive.CustomUiProvider;
import com.pridatra.flutter.models.components.drive.CustomUiProvider_Factory;
import com.pridatra.flutter.models.components.drive.CustomUiProvider_MembersInjector;
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver;
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver_Factory;
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver_MembersInjector;
import com.pridatra.flutter.models.components.drive.DriveManagerProxyFactory;
import com.pridatra.flutter.models.components.drive.DriveManagerProxyImpl;
import com.pridatra.flutter.models.components.drive.DriveSdkControllerFactory;
import com.pridatra.flutter.models.components.drive.DriveSdkControllerImpl;
import com.pridatra.flutter.models.components.drive.DriveService;
import com.pridatra.flutter.models.components.drive.DriveServiceBinder;
import com.pridatra.flutter.models.components.drive.DriveServiceBinderFactory;
import com.pridatra.flutter.models.components.drive.DriveServiceBinderImpl;
import com.pridatra.flutter.models.components.drive.DriveServiceConnectionFactory;
import com.pridatra.flutter.models.components.drive.DriveServiceImpl_MembersInjector;
import com.pridatra.flutter.models.components.drive.DriveServiceIntentFactory;
import com.pridatra.flutter.models.components.drive.DriveServiceManager;
import com.pridatra.flutter.models.components.drive.DriveServiceManagerImpl;
import com.pridatra.flutter.models.components.drive.ExceptionObserver;
import com.pridatra.flutter.models.components.drive.ExceptionObserver_Factory;
import com.pridatra.flutter.models.components.drive.ExceptionObserver_MembersInjector;
import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback;
import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback_Factory;
import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback_MembersInjector;
import com.pridatra.flutter.models.components.opencab.ErrorNotificationHandler;
import com.pridatra.flutter.models.components.opencab.FetchEntityInfoFromProviderImpl;
import com.pridatra.flutter.models.components.opencab.IdentityChangedHandlerImpl;
import com.pridatra.flutter.models.components.opencab.OpenCabBroadcastProcessingJob;
import com.pridatra.flutter.models.components.opencab.OpenCabBroadcastProcessingJobImpl_MembersInjector;
import com.pridatra.flutter.models.components.opencab.ValidationHandler;
import com.pridatra.flutter.models.components.permissions.PermissionHandler;
import com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory;
import com.pridatra.flutter.models.dagger.modules.AnalyticsModule;
import com.pridatra.flutter.models.dagger.modules.AnalyticsModule_ProvideCrashlyticsFactory;
import com.pridatra.flutter.models.dagger.modules.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.pridatra.flutter.models.dagger.modules.AnalyticsModule_ProvideMoEngageFactory;
import com.pridatra.flutter.models.dagger.modules.AnalyticsModule_ProvideSegmentAnalyticsFactory;
import com.pridatra.flutter.models.dagger.modules.DriveActivityModule;
import com.pridatra.flutter.models.dagger.modules.DriveActivityModule_ProvideDriveSdkEventStreamFactory;
import com.pridatra.flutter.models.dagger.modules.DriveActivityModule_ProvideDriveSdkMethodChannelFactory;
import com.pridatra.flutter.models.dagger.modules.DriveServiceModule;
import com.pridatra.flutter.models.dagger.modules.DriveServiceModule_ProvideDriveServiceBinderFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralActivityModule;
import com.pridatra.flutter.models.dagger.modules.GeneralActivityModule_ProvideNativeEventStreamHandlerFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralActivityModule_ProvidePermissionMethodChannelFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralModule;
import com.pridatra.flutter.models.dagger.modules.GeneralModule_ProvideFcmTokenRegistrationHandlerFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralModule_ProvideJobSchedulerFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralModule_ProvideLocalStorageFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralModule_ProvideLocationManagerFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralModule_ProvideLoggerFactory;
import com.pridatra.flutter.models.dagger.modules.GeneralModule_ProvideSettingsClientFactory;
import com.pridatra.flutter.models.dagger.modules.GsonModule;
import com.pridatra.flutter.models.dagger.modules.GsonModule_ProvideGsonFactory;
import com.pridatra.flutter.models.dagger.modules.NetworkModule;
import com.pridatra.flutter.models.dagger.modules.OpenCabModule;
import com.pridatra.flutter.models.dagger.modules.OpenCabModule_ProvideValidationHandlerFactory;
import com.pridatra.flutter.utils.Logger;
import com.pridatra.providers.PropertyChangedObserver;
import com.google.android.gms.location.SettingsClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state. Callers get a Builder from builder(), set modules on it, and its build() returns
 * the root component. Every other type here is a nested implementation that can be reached only
 * through that root.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerPridatraApp_HiltComponents_SingletonC {
  private DaggerPridatraApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. Two calls can therefore produce two independent
  // singleton graphs, each with its own cached instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the root component exists. Only the application context
  // module is mandatory; the other stored modules fall back to default instances in build(). Each
  // setter rejects null through Preconditions.checkNotNull, and calling a setter twice keeps the
  // last module passed.
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    /**
     * Mandatory. Without it build() throws, because every binding that needs a Context obtains it
     * from this module.
     */
    private ApplicationContextModule applicationContextModule;

    private GeneralModule generalModule;

    private GsonModule gsonModule;

    private OpenCabModule openCabModule;

    private Builder() {
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder generalModule(GeneralModule generalModule) {
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    /**
     * The argument is null-checked and then returned from rather than stored. Supplying this
     * module therefore changes nothing that the component builds.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Follows the same pattern as the setter above: the NetworkModule is checked for null, not
     * kept, and no binding in this graph reads it.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder openCabModule(OpenCabModule openCabModule) {
      this.openCabModule = Preconditions.checkNotNull(openCabModule);
      return this;
    }

    /**
     * Fills in default modules before construction, so SingletonCImpl never receives a null
     * module. For example, builder().build() creates a default AnalyticsModule and then throws at
     * the requirement check below, because no context module was given.
     */
    public PridatraApp_HiltComponents.SingletonC build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when its setter was never
      // called. A builder without that module cannot produce a component.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (generalModule == null) {
        this.generalModule = new GeneralModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (openCabModule == null) {
        this.openCabModule = new OpenCabModule();
      }
      // Argument order must match the SingletonCImpl constructor, where the general module comes
      // before the Gson module, unlike the field order of SingletonCImpl.
      return new SingletonCImpl(analyticsModule, applicationContextModule, generalModule, gsonModule, openCabModule);
    }
  }

  // Takes no seed values, so build() always succeeds. Each call yields a new retained component
  // under the same singleton, and each retained component has its own lifecycle instance.
  private static final class ActivityRetainedCBuilder implements PridatraApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public PridatraApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Requires the Activity before build(). The activity is then bound into the new component and
  // handed to the handlers that take it.
  private static final class ActivityCBuilder implements PridatraApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PridatraApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // New module instances are created here for every activity component instead of being
      // supplied by callers. Two activities therefore never share one module object.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new DriveActivityModule(), new GeneralActivityModule(), activity);
    }
  }

  // Builds a fragment component under a given activity component. The fragment must be set, but
  // only the builder checks it; FragmentCImpl does not keep it.
  private static final class FragmentCBuilder implements PridatraApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PridatraApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Deepest builder in the chain. It carries the singleton, retained, activity and fragment
  // components, so the resulting view component can reach any of their bindings.
  private static final class ViewWithFragmentCBuilder implements PridatraApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PridatraApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Works like the builder above but for views attached directly to an activity, so it carries no
  // fragment component.
  private static final class ViewCBuilder implements PridatraApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PridatraApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both the SavedStateHandle and the ViewModelLifecycle must be set. build() checks them in that
  // order and throws IllegalStateException on the first one missing. It is parented by the
  // retained component rather than by a single activity component.
  private static final class ViewModelCBuilder implements PridatraApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public PridatraApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Requires the Service and creates a new DriveServiceModule for each service component. That
  // module later receives the service when it builds binders.
  private static final class ServiceCBuilder implements PridatraApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PridatraApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, new DriveServiceModule(), service);
    }
  }

  // Declares no bindings of its own. It keeps only its parent references and does not store the
  // view argument.
  private static final class ViewWithFragmentCImpl extends PridatraApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Adds nothing of its own beyond delegating view model factories to its activity and starting
  // nested view components. The fragment argument is not kept.
  private static final class FragmentCImpl extends PridatraApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment sees the same view model key set as its
     * activity, which is empty here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes all three parents plus this component, so a view inside a fragment can reach every
     * enclosing scope.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Declares no bindings. It keeps only its parent references and drops the view argument.
  private static final class ViewCImpl extends PridatraApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component that supplies MainActivity's members. It builds fresh handler objects
  // on each injection from the activity, its two per-activity modules and the singleton services.
  // It also holds two factory providers cached for the life of this component.
  private static final class ActivityCImpl extends PridatraApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    private final DriveActivityModule driveActivityModule;

    private final GeneralActivityModule generalActivityModule;

    /**
     * Assigned in initialize(). It must be set before the permission factory's create() runs,
     * because that code reads this field at call time.
     */
    private Provider<DialogPresenterFactory> dialogPresenterFactoryProvider;

    /**
     * Activity-level factory, separate from the singleton field with the same name. MainActivity's
     * permission method channel handler uses this one.
     */
    private Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        DriveActivityModule driveActivityModuleParam,
        GeneralActivityModule generalActivityModuleParam, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      this.driveActivityModule = driveActivityModuleParam;
      this.generalActivityModule = generalActivityModuleParam;

      // Runs after the fields above are assigned, because the SwitchingProviders created there
      // reach back into this component through activityCImpl.
      initialize(driveActivityModuleParam, generalActivityModuleParam, activityParam);

    }

    /**
     * Unscoped: each call builds a new handler from the application context, the activity and the
     * singleton logger. injectNativeMethodHandler then sets the drive service manager, so
     * constructor arguments are applied first and field injection second.
     */
    private NativeMethodHandler nativeMethodHandler() {
      return injectNativeMethodHandler(NativeMethodHandler_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activity, singletonCImpl.provideLoggerProvider.get()));
    }

    /**
     * Builds the drive SDK method call handler from the activity's DriveActivityModule. Unlike the
     * stream handler below, it receives the application context rather than the activity.
     */
    private MethodChannel.MethodCallHandler namedMethodCallHandler() {
      return DriveActivityModule_ProvideDriveSdkMethodChannelFactory.provideDriveSdkMethodChannel(driveActivityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindDriveServiceManagerProvider.get(), singletonCImpl.provideLoggerProvider.get());
    }

    /**
     * Builds the drive SDK event stream handler from the activity plus six singleton objects.
     * Every handler created here shares the same observers, manager, notification helper, storage
     * and logger with the rest of the graph.
     */
    private EventChannel.StreamHandler namedStreamHandler() {
      return DriveActivityModule_ProvideDriveSdkEventStreamFactory.provideDriveSdkEventStream(driveActivityModule, activity, singletonCImpl.driveManagerPropertyChangedObserverProvider.get(), singletonCImpl.exceptionObserverProvider.get(), singletonCImpl.provideLoggerProvider.get(), singletonCImpl.bindDriveServiceManagerProvider.get(), singletonCImpl.notificationHelperProvider.get(), singletonCImpl.provideLocalStorageProvider.get());
    }

    /**
     * Builds the permission method call handler. It receives this component's
     * PermissionHandlerFactory, the activity and the shared Host.
     */
    private MethodChannel.MethodCallHandler namedMethodCallHandler2() {
      return GeneralActivityModule_ProvidePermissionMethodChannelFactory.providePermissionMethodChannel(generalActivityModule, permissionHandlerFactoryProvider.get(), activity, singletonCImpl.hostProvider.get());
    }

    /**
     * Builds a stream handler over the singleton NativeEventObserver. The same observer instance
     * is also injected directly into MainActivity, so the handler and the activity hold one shared
     * object.
     */
    private EventChannel.StreamHandler namedStreamHandler2() {
      return GeneralActivityModule_ProvideNativeEventStreamHandlerFactory.provideNativeEventStreamHandler(generalActivityModule, activity, singletonCImpl.nativeEventObserverProvider.get());
    }

    /**
     * SingleCheck caches the first result without taking a lock. Concurrent first calls might each
     * build a factory, but later calls return the cached one. Neither provider runs until get() is
     * called, so the assignment order here does not matter as long as both fields are set before
     * use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DriveActivityModule driveActivityModuleParam,
        final GeneralActivityModule generalActivityModuleParam, final Activity activityParam) {
      this.dialogPresenterFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.permissionHandlerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Creates a new factory on each call. The empty key set tells Hilt's factory that no Hilt view
     * models are available in this activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.<String>of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Empty, which matches the empty view model map in ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the drive service manager after construction and returns the same instance it was
     * given.
     */
    private NativeMethodHandler injectNativeMethodHandler(NativeMethodHandler instance) {
      NativeMethodHandler_MembersInjector.injectDriveServiceManager(instance, singletonCImpl.bindDriveServiceManagerProvider.get());
      return instance;
    }

    /**
     * Sets ten members in a fixed sequence. The observer, manager, event observer and logger come
     * from cached singleton providers. The native method handler and the four channel handlers are
     * built anew, so re-injecting an activity gives it new handlers but the same shared services.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityImpl_MembersInjector.injectMainActivityObserver(instance, singletonCImpl.mainActivityObserverProvider.get());
      MainActivityImpl_MembersInjector.injectDriveServiceManager(instance, singletonCImpl.bindDriveServiceManagerProvider.get());
      MainActivityImpl_MembersInjector.injectNativeMethodHandler(instance, nativeMethodHandler());
      MainActivityImpl_MembersInjector.injectDriveSdkMethodChannelHandler(instance, namedMethodCallHandler());
      MainActivityImpl_MembersInjector.injectDriveSdkEventStreamHandler(instance, namedStreamHandler());
      MainActivityImpl_MembersInjector.injectPermissionMethodChannelHandler(instance, namedMethodCallHandler2());
      MainActivityImpl_MembersInjector.injectNativeEventStreamHandler(instance, namedStreamHandler2());
      MainActivityImpl_MembersInjector.injectNativeEventObserver(instance, singletonCImpl.nativeEventObserverProvider.get());
      MainActivityImpl_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      MainActivityImpl_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * One provider class serves both bindings of this component: get() chooses what to build from
     * id. Ids 0 and 1 must match the values passed in initialize(), and any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory 
          // Returns a factory whose create() builds a new PermissionHandler for the given
          // ComponentActivity. Each call also makes a new Function0 through
          // provideFcmTokenRegistrationHandler, a new SettingsClient and a new LocationManager
          // lookup. The Host and local storage come from singleton caches, and the dialog factory
          // comes from this activity component.
          return (T) new PermissionHandlerFactory() {
            @Override
            public PermissionHandler create(ComponentActivity activity) {
              return new PermissionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activity, singletonCImpl.hostProvider.get(), singletonCImpl.namedFunction0OfUnit(), activityCImpl.dialogPresenterFactoryProvider.get(), singletonCImpl.settingsClient(), singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.locationManager());
            }
          };

          case 1: // com.pridatra.flutter.models.components.DialogPresenterFactory 
          // Stateless factory: each create() wraps the given activity context in a new
          // DialogPresenter.
          return (T) new DialogPresenterFactory() {
            @Override
            public DialogPresenter create(Activity activityContext) {
              return new DialogPresenter(activityContext);
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only parent references. The handle and lifecycle passed in are not stored, and the view
  // model map is empty.
  private static final class ViewModelCImpl extends PridatraApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty map, so a lookup by any view model key finds no provider here.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }
  }

  // Its only binding is the ActivityRetainedLifecycle, cached per retained component. Activity
  // builders created here share that retained component.
  private static final class ActivityRetainedCImpl extends PridatraApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck uses double-checked locking. Even concurrent first calls to
      // getActivityRetainedLifecycle() therefore receive a single lifecycle object per retained
      // component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call hands out a new ActivityCBuilder bound to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is valid; any other id fails with AssertionError when get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-service component that builds the drive service's binder chain. The binder provider asks
  // the binder factory, binders use the SDK controller factory, and controllers use the drive
  // manager proxy factory. The three factories are cached per component; the binder is not.
  private static final class ServiceCImpl extends PridatraApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final DriveServiceModule driveServiceModule;

    private final Service service;

    private final ServiceCImpl serviceCImpl = this;

    private Provider<DriveManagerProxyFactory> driveManagerProxyFactoryProvider;

    private Provider<DriveSdkControllerFactory> driveSdkControllerFactoryProvider;

    private Provider<DriveServiceBinderFactory> driveServiceBinderFactoryProvider;

    /**
     * Not memoized: each get() builds a new binder through DriveServiceModule for the service
     * bound to this component.
     */
    private Provider<DriveServiceBinder> provideDriveServiceBinderProvider;

    private ServiceCImpl(SingletonCImpl singletonCImpl, DriveServiceModule driveServiceModuleParam,
        Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
      this.driveServiceModule = driveServiceModuleParam;
      this.service = serviceParam;

      // Called after driveServiceModule and service are assigned, because case 0 reads both fields
      // through serviceCImpl.
      initialize(driveServiceModuleParam, serviceParam);

    }

    /**
     * Returns a new instance on each call, with its logger set by field injection. Each drive
     * manager proxy therefore gets its own CustomUiProvider.
     */
    private CustomUiProvider customUiProvider() {
      return injectCustomUiProvider(CustomUiProvider_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Providers are assigned with dependencies first: proxy factory (3), controller factory (2),
     * binder factory (1), then the binder (0). SwitchingProvider defers all work to get(), so the
     * only real requirement is that every field is set before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DriveServiceModule driveServiceModuleParam, final Service serviceParam) {
      this.driveManagerProxyFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, serviceCImpl, 3));
      this.driveSdkControllerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, serviceCImpl, 2));
      this.driveServiceBinderFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, serviceCImpl, 1));
      this.provideDriveServiceBinderProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, 0);
    }

    @Override
    public void injectDriveService(DriveService driveService) {
      injectDriveService2(driveService);
    }

    @Override
    public void injectOpenCabBroadcastProcessingJob(OpenCabBroadcastProcessingJob job) {
      injectOpenCabBroadcastProcessingJob2(job);
    }

    private CustomUiProvider injectCustomUiProvider(CustomUiProvider instance) {
      CustomUiProvider_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * The service receives the Provider itself rather than a binder, so it can request binders
     * later. Each request runs case 0 and yields a new binder, while analytics and the logger are
     * the singleton instances.
     */
    private DriveService injectDriveService2(DriveService instance) {
      DriveServiceImpl_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      DriveServiceImpl_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      DriveServiceImpl_MembersInjector.injectBinderProvider(instance, provideDriveServiceBinderProvider);
      return instance;
    }

    /**
     * Each injection creates a new IdentityChangedHandlerImpl with its own fresh helpers and looks
     * up the JobScheduler again. The main activity observer, analytics and logger are shared
     * singletons.
     */
    private OpenCabBroadcastProcessingJob injectOpenCabBroadcastProcessingJob2(
        OpenCabBroadcastProcessingJob instance) {
      OpenCabBroadcastProcessingJobImpl_MembersInjector.injectIdentityChangedHandler(instance, singletonCImpl.identityChangedHandlerImpl());
      OpenCabBroadcastProcessingJobImpl_MembersInjector.injectJobScheduler(instance, singletonCImpl.jobScheduler());
      OpenCabBroadcastProcessingJobImpl_MembersInjector.injectMainActivityObserver(instance, singletonCImpl.mainActivityObserverProvider.get());
      OpenCabBroadcastProcessingJobImpl_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      OpenCabBroadcastProcessingJobImpl_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Dispatches on ids 0 to 3. Cases 1 to 3 return anonymous factories whose create() reaches
     * back through serviceCImpl for the next factory down the chain. A binder built here thus ends
     * up holding controllers and proxies from this same service component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pridatra.flutter.models.components.drive.DriveServiceBinder 
          // Hands the cached binder factory and this component's service to DriveServiceModule,
          // which returns the binder.
          return (T) DriveServiceModule_ProvideDriveServiceBinderFactory.provideDriveServiceBinder(serviceCImpl.driveServiceModule, serviceCImpl.driveServiceBinderFactoryProvider.get(), serviceCImpl.service);

          case 1: // com.pridatra.flutter.models.components.drive.DriveServiceBinderFactory 
          // Each create() builds a new binder around the WeakReference it receives. The binder
          // uses this component's cached controller factory and the singleton analytics,
          // notification helper, storage, host and logger.
          return (T) new DriveServiceBinderFactory() {
            @Override
            public DriveServiceBinderImpl create(WeakReference<DriveService> service) {
              return new DriveServiceBinderImpl(service, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindAnalyticsProvider.get(), serviceCImpl.driveSdkControllerFactoryProvider.get(), singletonCImpl.notificationHelperProvider.get(), singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.hostProvider.get(), singletonCImpl.provideLoggerProvider.get());
            }
          };

          case 2: // com.pridatra.flutter.models.components.drive.DriveSdkControllerFactory 
          // Each create() builds a new controller with the given base URL and drive file path. The
          // proxy factory is per service, while the get-data callback is the singleton instance
          // shared by all controllers.
          return (T) new DriveSdkControllerFactory() {
            @Override
            public DriveSdkControllerImpl create(String baseUrl, String driveFilePath) {
              return new DriveSdkControllerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), baseUrl, driveFilePath, serviceCImpl.driveManagerProxyFactoryProvider.get(), singletonCImpl.driveManagerGetDataCallbackProvider.get(), singletonCImpl.provideLoggerProvider.get());
            }
          };

          case 3: // com.pridatra.flutter.models.components.drive.DriveManagerProxyFactory 
          // Each create() builds a proxy with the same base URL and path it receives, the shared
          // property and exception observers, and a new CustomUiProvider from this component.
          return (T) new DriveManagerProxyFactory() {
            @Override
            public DriveManagerProxyImpl create(String baseUrl, String driveFilePath) {
              return new DriveManagerProxyImpl(baseUrl, driveFilePath, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.driveManagerPropertyChangedObserverProvider.get(), singletonCImpl.exceptionObserverProvider.get(), serviceCImpl.customUiProvider());
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root component holding every app-wide provider. All providers are created in initialize() but
  // resolved lazily. DoubleCheck-wrapped bindings are built at most once per component, while the
  // private helper methods below build a new object on each call.
  private static final class SingletonCImpl extends PridatraApp_HiltComponents.SingletonC {
    private final AnalyticsModule analyticsModule;

    private final ApplicationContextModule applicationContextModule;

    private final GsonModule gsonModule;

    private final OpenCabModule openCabModule;

    private final GeneralModule generalModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<com.segment.analytics.Analytics> provideSegmentAnalyticsProvider;

    private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    private Provider<MoEngageWrapper> provideMoEngageProvider;

    /**
     * Host is built with no arguments. It is reused by MoEngage, notifications, local storage,
     * permission handlers, binders and the entity fetcher.
     */
    private Provider<Host> hostProvider;

    /**
     * Unscoped provider of the concrete class. The code here reads it only through
     * bindAnalyticsProvider, whose DoubleCheck caches the result, so one AnalyticsImpl serves the
     * whole component.
     */
    private Provider<AnalyticsImpl> analyticsImplProvider;

    private Provider<Analytics> bindAnalyticsProvider;

    private Provider<Logger> provideLoggerProvider;

    /**
     * Same arrangement as analytics: the bare provider is reached only through the cached
     * bindDriveServiceManagerProvider.
     */
    private Provider<DriveServiceManagerImpl> driveServiceManagerImplProvider;

    private Provider<DriveServiceManager> bindDriveServiceManagerProvider;

    private Provider<NotificationHelper> notificationHelperProvider;

    private Provider<LocalStorage> provideLocalStorageProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<MainActivityObserver> mainActivityObserverProvider;

    private Provider<DriveManagerPropertyChangedObserver> driveManagerPropertyChangedObserverProvider;

    private Provider<ExceptionObserver> exceptionObserverProvider;

    private Provider<NativeEventObserver> nativeEventObserverProvider;

    private Provider<DriveManagerGetDataCallback> driveManagerGetDataCallbackProvider;

    /**
     * Singleton-level factory passed to IdentityChangedHandlerImpl, whereas MainActivity's
     * permission channel uses the activity component's own factory.
     */
    private Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider;

    private Provider<DialogPresenterFactory> dialogPresenterFactoryProvider;

    private SingletonCImpl(AnalyticsModule analyticsModuleParam,
        ApplicationContextModule applicationContextModuleParam, GeneralModule generalModuleParam,
        GsonModule gsonModuleParam, OpenCabModule openCabModuleParam) {
      this.analyticsModule = analyticsModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.gsonModule = gsonModuleParam;
      this.openCabModule = openCabModuleParam;
      this.generalModule = generalModuleParam;

      // Runs after every module field is assigned. Nothing is built here, but every
      // SwitchingProvider case reads these fields once get() is first called.
      initialize(analyticsModuleParam, applicationContextModuleParam, generalModuleParam, gsonModuleParam, openCabModuleParam);

    }

    /**
     * Unscoped. Only case 6 calls it, so it runs when the cached drive service manager is first
     * built.
     */
    private DriveServiceConnectionFactory driveServiceConnectionFactory() {
      return new DriveServiceConnectionFactory(provideLoggerProvider.get());
    }

    /**
     * Returns a new listener on each call. injectPridatraApp2 makes one per app injection, each
     * bound to the singleton drive service manager.
     */
    private AppLifecycleListener appLifecycleListener() {
      return new AppLifecycleListener(bindDriveServiceManagerProvider.get(), provideLoggerProvider.get());
    }

    /**
     * Looks up the JobScheduler through GeneralModule on every call; no provider caches it.
     */
    private JobScheduler jobScheduler() {
      return GeneralModule_ProvideJobSchedulerFactory.provideJobScheduler(generalModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private NotificationCompatBuilderFactory notificationCompatBuilderFactory() {
      return new NotificationCompatBuilderFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds a new Function0 through provideFcmTokenRegistrationHandler on each call, from the app
     * context and the singleton logger. Every PermissionHandler therefore gets its own.
     */
    private Function0<Unit> namedFunction0OfUnit() {
      return GeneralModule_ProvideFcmTokenRegistrationHandlerFactory.provideFcmTokenRegistrationHandler(generalModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideLoggerProvider.get());
    }

    private SettingsClient settingsClient() {
      return GeneralModule_ProvideSettingsClientFactory.provideSettingsClient(generalModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private LocationManager locationManager() {
      return GeneralModule_ProvideLocationManagerFactory.provideLocationManager(generalModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Returns a fresh fetcher on each call. identityChangedHandlerImpl uses it, so each handler
     * has its own fetcher.
     */
    private FetchEntityInfoFromProviderImpl fetchEntityInfoFromProviderImpl() {
      return new FetchEntityInfoFromProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), hostProvider.get(), bindAnalyticsProvider.get(), provideLoggerProvider.get());
    }

    /**
     * OpenCabModule builds a new validation handler over the singleton Gson on each call.
     */
    private ValidationHandler validationHandler() {
      return OpenCabModule_ProvideValidationHandlerFactory.provideValidationHandler(openCabModule, provideGsonProvider.get());
    }

    private ErrorNotificationHandler errorNotificationHandler() {
      return new ErrorNotificationHandler(provideLoggerProvider.get(), notificationHelperProvider.get(), bindDriveServiceManagerProvider.get(), provideLocalStorageProvider.get());
    }

    /**
     * Assembles a handler from fifteen arguments: one is the application context, eleven come from
     * cached singleton providers, and three are created fresh (the entity fetcher, validation
     * handler and error notification handler). Each call returns a new handler that shares the
     * app-wide state.
     */
    private IdentityChangedHandlerImpl identityChangedHandlerImpl() {
      return new IdentityChangedHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), bindAnalyticsProvider.get(), provideLocalStorageProvider.get(), bindDriveServiceManagerProvider.get(), mainActivityObserverProvider.get(), nativeEventObserverProvider.get(), notificationHelperProvider.get(), fetchEntityInfoFromProviderImpl(), validationHandler(), driveManagerPropertyChangedObserverProvider.get(), driveManagerGetDataCallbackProvider.get(), exceptionObserverProvider.get(), provideLoggerProvider.get(), permissionHandlerFactoryProvider.get(), errorNotificationHandler());
    }

    /**
     * Only wraps each SwitchingProvider by id; nothing is built here. Example: the first
     * bindAnalyticsProvider.get() finds its DoubleCheck empty and calls id 0. Id 0 fetches ids 1,
     * 2, 3 and 4, and id 4 in turn fetches the Host (id 5). Each result is cached, so a second
     * call returns the same AnalyticsImpl without touching any module.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsModule analyticsModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final GeneralModule generalModuleParam, final GsonModule gsonModuleParam,
        final OpenCabModule openCabModuleParam) {
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 1));
      this.provideSegmentAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<com.segment.analytics.Analytics>(singletonCImpl, 2));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 3));
      this.hostProvider = DoubleCheck.provider(new SwitchingProvider<Host>(singletonCImpl, 5));
      this.provideMoEngageProvider = DoubleCheck.provider(new SwitchingProvider<MoEngageWrapper>(singletonCImpl, 4));
      this.analyticsImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      // The raw cast lets the cached Provider<AnalyticsImpl> stand in as Provider<Analytics>.
      // Every caller asking for Analytics gets the single AnalyticsImpl.
      this.bindAnalyticsProvider = DoubleCheck.provider((Provider) analyticsImplProvider);
      this.provideLoggerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(singletonCImpl, 7));
      this.driveServiceManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 6);
      // Same raw cast, so every DriveServiceManager consumer receives the one cached
      // DriveServiceManagerImpl.
      this.bindDriveServiceManagerProvider = DoubleCheck.provider((Provider) driveServiceManagerImplProvider);
      this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHelper>(singletonCImpl, 8));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 10));
      this.provideLocalStorageProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(singletonCImpl, 9));
      this.mainActivityObserverProvider = DoubleCheck.provider(new SwitchingProvider<MainActivityObserver>(singletonCImpl, 11));
      this.driveManagerPropertyChangedObserverProvider = DoubleCheck.provider(new SwitchingProvider<DriveManagerPropertyChangedObserver>(singletonCImpl, 12));
      this.exceptionObserverProvider = DoubleCheck.provider(new SwitchingProvider<ExceptionObserver>(singletonCImpl, 13));
      this.nativeEventObserverProvider = DoubleCheck.provider(new SwitchingProvider<NativeEventObserver>(singletonCImpl, 14));
      this.driveManagerGetDataCallbackProvider = DoubleCheck.provider(new SwitchingProvider<DriveManagerGetDataCallback>(singletonCImpl, 15));
      // These two factories use SingleCheck, which caches without a lock, unlike the DoubleCheck
      // singletons above.
      this.permissionHandlerFactoryProvider = SingleCheck.provider(new SwitchingProvider<PermissionHandlerFactory>(singletonCImpl, 16));
      this.dialogPresenterFactoryProvider = SingleCheck.provider(new SwitchingProvider<DialogPresenterFactory>(singletonCImpl, 17));
    }

    @Override
    public void injectPridatraApp(PridatraApp pridatraApp) {
      injectPridatraApp2(pridatraApp);
    }

    @Override
    public void injectIdentityChangedReceiver(IdentityChangedReceiver receiver) {
      injectIdentityChangedReceiver2(receiver);
    }

    @Override
    public void injectVehicleInformationChangedReceiver(VehicleInformationChangedReceiver receiver) {
      injectVehicleInformationChangedReceiver2(receiver);
    }

    /**
     * Empty set: nothing here asks Hilt to disable its fragment context fix.
     */
    @Override
    public Set<java.lang.Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<java.lang.Boolean>of();
    }

    /**
     * Each call gives a new retained builder tied to this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets four members. The AppLifecycleListener is new on every injection, while the other three
     * come from singleton caches.
     */
    private PridatraApp injectPridatraApp2(PridatraApp instance) {
      PridatraApp_MembersInjector.injectAnalytics(instance, bindAnalyticsProvider.get());
      PridatraApp_MembersInjector.injectAppLifecycleListener(instance, appLifecycleListener());
      PridatraApp_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      PridatraApp_MembersInjector.injectDriveServiceManager(instance, bindDriveServiceManagerProvider.get());
      return instance;
    }

    /**
     * Both receiver types go through OpenCabBroadcastReceiver_MembersInjector with the same eight
     * members. The JobScheduler lookup and the OpenCabJobInfoFactory are new for each injection;
     * everything else is shared.
     */
    private IdentityChangedReceiver injectIdentityChangedReceiver2(IdentityChangedReceiver instance) {
      OpenCabBroadcastReceiver_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      OpenCabBroadcastReceiver_MembersInjector.injectAnalytics(instance, bindAnalyticsProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectJobScheduler(instance, jobScheduler());
      OpenCabBroadcastReceiver_MembersInjector.injectOpenCabJobInfoFactory(instance, new OpenCabJobInfoFactory());
      OpenCabBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectLocalStorage(instance, provideLocalStorageProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectDriveServiceManager(instance, bindDriveServiceManagerProvider.get());
      return instance;
    }

    /**
     * Uses the identical member set to injectIdentityChangedReceiver2, so the two receivers are
     * wired the same way.
     */
    private VehicleInformationChangedReceiver injectVehicleInformationChangedReceiver2(
        VehicleInformationChangedReceiver instance) {
      OpenCabBroadcastReceiver_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      OpenCabBroadcastReceiver_MembersInjector.injectAnalytics(instance, bindAnalyticsProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectJobScheduler(instance, jobScheduler());
      OpenCabBroadcastReceiver_MembersInjector.injectOpenCabJobInfoFactory(instance, new OpenCabJobInfoFactory());
      OpenCabBroadcastReceiver_MembersInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectLocalStorage(instance, provideLocalStorageProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      OpenCabBroadcastReceiver_MembersInjector.injectDriveServiceManager(instance, bindDriveServiceManagerProvider.get());
      return instance;
    }

    /**
     * Used by case 12: the observer is constructed, given the logger, and only then returned to
     * its DoubleCheck. No caller sees it before the logger is set. The three injectors below
     * follow the same order.
     */
    private DriveManagerPropertyChangedObserver injectDriveManagerPropertyChangedObserver(
        DriveManagerPropertyChangedObserver instance) {
      DriveManagerPropertyChangedObserver_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }

    private ExceptionObserver injectExceptionObserver(ExceptionObserver instance) {
      ExceptionObserver_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }

    private NativeEventObserver injectNativeEventObserver(NativeEventObserver instance) {
      NativeEventObserver_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }

    private DriveManagerGetDataCallback injectDriveManagerGetDataCallback(
        DriveManagerGetDataCallback instance) {
      DriveManagerGetDataCallback_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Ids 0 to 17 match the values passed in initialize(). An id without a matching case throws
     * AssertionError at its first get(), not when the component is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Pulls four cached analytics clients. The Segment and MoEngage cases also need the app
          // context, and MoEngage needs the Host as well.
          case 0: // com.pridatra.flutter.models.analytics.AnalyticsImpl 
          return (T) new AnalyticsImpl(singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.provideSegmentAnalyticsProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.provideMoEngageProvider.get());

          case 1: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.analyticsModule);

          case 2: // com.segment.analytics.Analytics 
          return (T) AnalyticsModule_ProvideSegmentAnalyticsFactory.provideSegmentAnalytics(singletonCImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          return (T) AnalyticsModule_ProvideCrashlyticsFactory.provideCrashlytics(singletonCImpl.analyticsModule);

          case 4: // com.pridatra.flutter.models.analytics.MoEngageWrapper 
          return (T) AnalyticsModule_ProvideMoEngageFactory.provideMoEngage(singletonCImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.hostProvider.get());

          case 5: // com.pridatra.flutter.Host 
          return (T) new Host();

          // Makes a new intent factory and a new connection factory each time this case runs. In
          // the code here it is reached only through the cached bindDriveServiceManagerProvider.
          case 6: // com.pridatra.flutter.models.components.drive.DriveServiceManagerImpl 
          return (T) new DriveServiceManagerImpl(new DriveServiceIntentFactory(), singletonCImpl.driveServiceConnectionFactory(), singletonCImpl.provideLoggerProvider.get());

          // The logger depends only on GeneralModule and the app context, so the many cases that
          // request it never loop back into another binding.
          case 7: // com.pridatra.flutter.utils.Logger 
          return (T) GeneralModule_ProvideLoggerFactory.provideLogger(singletonCImpl.generalModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.pridatra.flutter.helper.NotificationHelper 
          return (T) new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.hostProvider.get(), singletonCImpl.notificationCompatBuilderFactory());

          // Local storage needs Host, Gson and the logger, all resolved from their cached
          // providers when this case first runs.
          case 9: // com.pridatra.flutter.LocalStorage 
          return (T) GeneralModule_ProvideLocalStorageFactory.provideLocalStorage(singletonCImpl.generalModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.hostProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideLoggerProvider.get());

          case 10: // com.google.gson.Gson 
          return (T) GsonModule_ProvideGsonFactory.provideGson(singletonCImpl.gsonModule);

          case 11: // com.pridatra.flutter.MainActivityObserver 
          return (T) new MainActivityObserver();

          case 12: // com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver 
          return (T) singletonCImpl.injectDriveManagerPropertyChangedObserver(DriveManagerPropertyChangedObserver_Factory.newInstance());

          case 13: // com.pridatra.flutter.models.components.drive.ExceptionObserver 
          return (T) singletonCImpl.injectExceptionObserver(ExceptionObserver_Factory.newInstance());

          case 14: // com.pridatra.flutter.models.channels.NativeEventObserver 
          return (T) singletonCImpl.injectNativeEventObserver(NativeEventObserver_Factory.newInstance());

          // Gson is passed as a constructor argument here, while the logger is set afterwards by
          // field injection.
          case 15: // com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback 
          return (T) singletonCImpl.injectDriveManagerGetDataCallback(DriveManagerGetDataCallback_Factory.newInstance(singletonCImpl.provideGsonProvider.get()));

          // Built the same way as the activity-level factory, except that the dialog factory comes
          // from the singleton component rather than from an activity.
          case 16: // com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory 
          return (T) new PermissionHandlerFactory() {
            @Override
            public PermissionHandler create(ComponentActivity activity) {
              return new PermissionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activity, singletonCImpl.hostProvider.get(), singletonCImpl.namedFunction0OfUnit(), singletonCImpl.dialogPresenterFactoryProvider.get(), singletonCImpl.settingsClient(), singletonCImpl.provideLocalStorageProvider.get(), singletonCImpl.locationManager());
            }
          };

          // Matches the activity-level dialog factory, but as a separate singleton-level instance.
          case 17: // com.pridatra.flutter.models.components.DialogPresenterFactory 
          return (T) new DialogPresenterFactory() {
            @Override
            public DialogPresenter create(Activity activityContext) {
              return new DialogPresenter(activityContext);
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
