package app.shared.runtime.support.common.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.StateFlowKt
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowSlot, Any?> = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }

    /**
     * Null means the slot is free. allocateLocked sets it to StateFlowKt.a, and awaitFree replaces
     * that with the waiting continuation.
     */
    @Volatile
    @JvmField
    var _state: Any? = null // if NULL then free

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        if (_state !== null) return false // not free
        _state = StateFlowKt.a // allocated
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        _state = null // free now
        return AbstractSharedFlowKt.EMPTY_RESUMES // nothing more to do
    }

    /**
     * Parks the caller in this slot until it is resumed; returns at once if the slot
     * has already left its allocated idle state.
     */
    suspend fun awaitFree(): Unit = suspendCancellableCoroutine { cont ->
        while (!stateUpdater.compareAndSet(this, StateFlowKt.a, cont)) {
            // The swap failed. If the state has moved off StateFlowKt.a, resume at once instead of
            // parking. Otherwise retry the swap.
            if (stateUpdater.get(this) !== StateFlowKt.a) {
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }
        }
    }

}
