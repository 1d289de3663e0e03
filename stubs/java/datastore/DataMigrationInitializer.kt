// Stand-in for the DataStore DataMigrationInitializer: runMigrations runs the migrations, then their clean-ups.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal object DataMigrationInitializer {
    @JvmStatic
    fun runMigrations(migrations: List<*>, api: InitializerApi<Any?>, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend {
            @Suppress("UNCHECKED_CAST") val list = migrations as List<DataMigration<Any?>>
            val cleanUps = ArrayList<DataMigration<Any?>>()
            api.updateData { data ->
                var current = data
                for (migration in list) {
                    if (migration.shouldMigrate(current)) {
                        cleanUps.add(migration)
                        current = migration.migrate(current)
                    }
                }
                current
            }
            // A failing cleanUp stops this loop, whereas DataStore runs every clean-up and then
            // rethrows the first failure.
            for (migration in cleanUps) migration.cleanUp()
        }.startCoroutineUninterceptedOrReturn(completion)
}
