/*
 * Unit tests for the flow classes that call their suspend functions straight from Java with a
 * recording continuation. collect and emit return Unit.INSTANCE when they finish without
 * suspending and COROUTINE_SUSPENDED when they must wait. The tests cover a state flow and its
 * read-only view, a shared flow's replay buffer and index bookkeeping, how collector slots are
 * taken, freed and reused, a builder flow, onSubscription actions and the identity and equivalence
 * functions.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class FlowTest {
    /** Stands for the caller's coroutine: records what it is resumed with. */
    static final class Caller implements Continuation<Object> {
        Object resumedWith;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumedWith = result;
        }
    }

    /**
     * JUnit makes a new test object for each test method, so seen starts empty in each test.
     */
    final List<Object> seen = new ArrayList<>();
    final FlowCollector<String> recorder = (value, k) -> {
        seen.add(value);
        return Unit.INSTANCE;
    };

    @Test
    public void stateIsReadAndHandedToACollector() {
        StateFlowImpl<String> state = new StateFlowImpl<>("a");
        ReadonlyStateFlow<String> view = new ReadonlyStateFlow<>(state);
        assertEquals("a", view.getValue());
        state.setValue("b");
        assertTrue(state.tryEmit("c"));
        assertEquals("c", view.getValue());
        assertSame(Unit.INSTANCE, view.collect(recorder, new Caller()));
        state.emit("d", new Caller());
        view.collect(recorder, new Caller());
        // Each collect delivered only the value current at that moment: b was overwritten by c
        // before any collector ran, and d arrived only after the first collect had returned.
        assertEquals(Arrays.asList("c", "d"), seen);
        // The collector's slot is taken while it runs and free again after.
        StateAllocator[] other = new StateAllocator[1];
        // Inside the collector a second slot is taken and freed; after collect frees the
        // collector's own slot, the next allocation is not that inner slot.
        view.collect((value, k) -> {
            other[0] = state.allocateSlot();
            state.freeSlot(other[0]);
            return Unit.INSTANCE;
        }, new Caller());
        assertNotSame(other[0], state.allocateSlot());
    }

    @Test
    public void sharedFlowReplaysInOrderAndDropsPastReplay() {
        // With replay 2 and values emitted at indices 0, 1 and 2, the kept window is indices 1 and
        // 2, so a new collector sees b and c.
        SharedFlowImpl<String> flow = new SharedFlowImpl<>(2);
        flow.emit("a", new Caller());
        flow.emit("b", new Caller());
        assertTrue(flow.tryEmit("c"));
        ReadonlyFlow<String> view = new ReadonlyFlow<>(flow);
        assertSame(Unit.INSTANCE, view.collect(recorder, new Caller()));
        assertEquals(Arrays.asList("b", "c"), seen);
        assertEquals(1L, flow.replayIndex);
        // With no collector holding a slot, minCollectorIndex sits one past the last emitted
        // index, here 3.
        assertEquals(3L, flow.minCollectorIndex);
        // With no replay nothing is kept.
        SharedFlowImpl<String> none = new SharedFlowImpl<>(0);
        none.emit("x", new Caller());
        seen.clear();
        none.collect(recorder, new Caller());
        assertTrue(seen.isEmpty());
    }

    @Test
    public void slotRules() {
        SharedFlowImpl<String> flow = new SharedFlowImpl<>(1);
        flow.emit("a", new Caller());
        flow.emit("b", new Caller());
        assertEquals(2L, flow.minCollectorIndex);
        SlotAllocator first = flow.allocateSlot();
        // A new slot starts at the oldest replayed value: two values with replay 1 give index 1,
        // and minCollectorIndex falls to that slot's index.
        assertEquals(1L, first.index);
        assertEquals(1L, flow.minCollectorIndex);
        assertFalse(first.allocateLocked(flow));
        flow.emit("c", new Caller());
        SlotAllocator second = flow.allocateSlot();
        assertNotSame(first, second);
        assertEquals(2L, second.index);
        // After c the replay start is 2, so the second slot starts there, while the minimum still
        // follows first at 1.
        assertEquals(1L, flow.minCollectorIndex);
        flow.freeSlot(first);
        assertEquals(-1L, first.index);
        // Freeing sets the slot's index to -1 and moves the minimum to the remaining slot; with
        // none left it returns to 3.
        assertEquals(2L, flow.minCollectorIndex);
        flow.freeSlot(second);
        assertEquals(3L, flow.minCollectorIndex);
        assertSame(first, flow.allocateSlot());

        StateFlowImpl<String> state = new StateFlowImpl<>("s");
        StateAllocator slot = state.allocateSlot();
        assertFalse(slot.allocateLocked(state));
        state.freeSlot(slot);
        // A state slot counts as free when _state is null, so allocateLocked succeeds again.
        assertNull(slot._state);
        assertTrue(slot.allocateLocked(state));
    }

    @Test
    public void builderFlowRunsItsBlock() {
        BuilderFlow<String> flow = new BuilderFlow<String>((collector, k) -> {
            // The block gets a SafeCollector that wraps the recorder, and the value of its last
            // emit is returned as its result.
            assertTrue(collector instanceof flowinternal.SafeCollector);
            collector.emit("x", k);
            return collector.emit("y", k);
        });
        assertSame(Unit.INSTANCE, flow.collect(recorder, new Caller()));
        assertEquals(Arrays.asList("x", "y"), seen);
    }

    @Test
    public void onSubscriptionRunsBeforeTheValues() {
        SharedFlowImpl<String> flow = new SharedFlowImpl<>(1);
        flow.emit("value", new Caller());
        SubscribedFlowCollector<String> inner = new SubscribedFlowCollector<>(recorder, (c, k) -> c.emit("inner", k));
        // outer wraps inner, which wraps the recorder: the outermost action emits first, then the
        // inner one, then the replayed value.
        SubscribedFlowCollector<String> outer = new SubscribedFlowCollector<>(inner, (c, k) -> c.emit("outer", k));
        flow.collect(outer, new Caller());
        assertEquals(Arrays.asList("outer", "inner", "value"), seen);

        // An action that suspends: the rest runs when its continuation is resumed.
        seen.clear();
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        List<Continuation<? super Unit>> held = new ArrayList<>();
        SubscribedFlowCollector<String> waiting = new SubscribedFlowCollector<>(inner, (c, k) -> {
            held.add(k);
            return suspended;
        });
        Caller caller = new Caller();
        // The action returns COROUTINE_SUSPENDED, and onSubscription passes it back before inner's
        // action has run.
        assertSame(suspended, waiting.onSubscription(caller));
        assertTrue(seen.isEmpty());
        // Resuming the held continuation runs inner's action and then completes the caller with
        // Unit.
        held.get(0).resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("inner"), seen);
        assertSame(Unit.INSTANCE, caller.resumedWith);
    }

    @Test
    public void identityAndEquivalence() {
        Object o = new Object();
        assertSame(o, FlowFunctions.IDENTITY.invoke(o));
        // Equivalence compares with equals, not identity: two nulls count as equal, and null
        // against a value does not.
        assertEquals(true, FlowFunctions.EQUIVALENCE.invoke("a", new String("a")));
        assertEquals(true, FlowFunctions.EQUIVALENCE.invoke(null, null));
        assertEquals(false, FlowFunctions.EQUIVALENCE.invoke("a", "b"));
        assertEquals(false, FlowFunctions.EQUIVALENCE.invoke("a", null));
    }
}
