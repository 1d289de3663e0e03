// Stand-in for an unidentified library type handed to the Yandex SDK (invented name coroutines.JobHandle).
package coroutines

class JobHandle
