package com.pridatra.flutter.models.dagger.modules

import com.pridatra.flutter.models.components.opencab.ValidationHandler
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * OpenCab identity handling. Unscoped: every injection gets a new ValidationHandler.
 */
@Module
@InstallIn(SingletonComponent::class)
class OpenCabModule {

    @Provides
    fun provideValidationHandler(gson: Gson): ValidationHandler = ValidationHandler(gson)
}
