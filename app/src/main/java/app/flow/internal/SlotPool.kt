/*
 * A pool of reusable slots guarded by its own monitor: allocate claims a slot, growing the array
 * when it is full, and free releases a slot and resumes whatever continuations that slot hands
 * back. All changes to the array, size and cursor happen while the monitor is held.
 */
package app.flow.internal

import kotlin.coroutines.Continuation

internal abstract class SlotPool<S : Slot2<SlotPool<S>>> {
    private var slots: Array<S?>? = null

    protected var size: Int = 0
        private set

    private var cursor: Int = 0

    protected val slotsOrNull: Array<S?>?
        get() = slots

    protected abstract fun newSlot(): S

    protected abstract fun newSlotArray(size: Int): Array<S?>

    protected fun allocate(): S {
        val allocatedSlot: S
        synchronized(this) {
            var currentSlots = slots
            // The array is created lazily with room for two slots.
            if (currentSlots == null) {
                currentSlots = newSlotArray(2)
                slots = currentSlots
            } else if (size >= currentSlots.size) {
                val copiedSlots = currentSlots.copyOf(currentSlots.size * 2)
                slots = copiedSlots
                currentSlots = copiedSlots
            }

            // The scan starts where the last claim ended and wraps to index 0, creating missing
            // slots along the way, until one slot accepts the claim.
            var index = cursor
            var currentSlot: S
            do {
                currentSlot = currentSlots[index] ?: newSlot().also { currentSlots[index] = it }
                index++
                if (index >= currentSlots.size) {
                    index = 0
                }
            } while (!currentSlot.tryClaim(this))

            cursor = index
            size += 1
            allocatedSlot = currentSlot
        }
        return allocatedSlot
    }

    protected fun free(slot: S) {
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            size -= 1
            // The cursor resets once the pool is empty, so the next scan starts at index 0.
            if (size == 0) {
                cursor = 0
            }
            resumes = slot.takeResumes(this)
        }
        // Continuations are resumed after the synchronized block ends, so resumed code never runs
        // while the pool's lock is held.
        for (resume in resumes) {
            resume?.resumeWith(Result.success(Unit))
        }
    }
}
