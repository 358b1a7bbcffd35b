package com.pridatra.flutter.models.dagger.modules

import android.app.Service
import com.pridatra.flutter.models.components.drive.DriveService
import com.pridatra.flutter.models.components.drive.DriveServiceBinder
import com.pridatra.flutter.models.components.drive.DriveServiceBinderFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import java.lang.ref.WeakReference

/**
 * The binder of DriveService, the only service in this component.
 */
@Module
@InstallIn(ServiceComponent::class)
class DriveServiceModule {

    /**
     * The binder holds the service weakly, so a bound client does not keep it alive.
     */
    @Provides
    fun provideDriveServiceBinder(
        binderFactory: DriveServiceBinderFactory,
        service: Service
    ): DriveServiceBinder = binderFactory.create(WeakReference(service as DriveService))
}
