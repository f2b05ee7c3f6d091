/*
 * An empty module installed in the singleton component; it adds no bindings.
 */
package com.rentaria.elrelix.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object EngineModule {
}
