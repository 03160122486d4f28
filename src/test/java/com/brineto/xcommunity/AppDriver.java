/*
 * Drives the app under Robolectric the way a user and the system would. It keeps its own stack of
 * ActivityControllers, each paired with the request code it was started for. settle idles the main
 * looper, starts activities the app launched, delivers results and destroys finished activities
 * until nothing changes. Finding, tapping, typing and swiping search the top activity's newest
 * dialog or its window, and most of them first wait for a loading ProgressDialog to close. Tests
 * call start, interact, then close.
 */
package com.brineto.xcommunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.weigan.loopview.LoopView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/**
 * Plays the user and the Android system: starts activities the app asks for, returns results to the
 * activity that asked, destroys finished ones, and finds, taps and fills views by id name or text.
 */
public class AppDriver {
    /**
     * Controllers in launch order, with the last one as the top activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Holds the request code for the stack entry at the same index. -1 marks a plain start that
     * returns no result.
     */
    private final List<Integer> requests = new ArrayList<>();
    /** Intents for other apps, such as the dialer, in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the activity as the launcher would, and follows where it leads. */
    public void start(Class<? extends Activity> cls) {
        start(new Intent(RuntimeEnvironment.getApplication(), cls), -1);
        // Follows any activity the first one starts or finishes during its setup.
        settle();
    }

    private void start(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible before it is
            // pushed.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requests.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread, then follows started and finished activities. */
    public void settle() {
        // Repeats until a pass neither starts nor removes anything, because each change can
        // trigger more work.
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            // Only one started intent is taken per pass; the next pass picks up the following one.
            ShadowActivity.IntentForResult next =
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            if (next != null) {
                // An intent without a component belongs to another app, so it is recorded instead
                // of started.
                if (next.intent.getComponent() != null) {
                    start(next.intent, next.requestCode);
                } else {
                    outside.add(next.intent);
                }
                changed = true;
            }
            // Walking top down keeps lower indexes valid when entry i is removed, and it lets a
            // result reach the entry below before that entry is checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    int code = requests.get(i);
                    // Only a start made for a result (code 0 or above, and not the bottom entry)
                    // passes its result code and intent to the activity just below.
                    if (code >= 0 && i > 0) {
                        shadowOf(stack.get(i - 1).get()).receiveResult(a.getIntent(),
                                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    // An activity that already destroyed itself is not driven through the
                    // lifecycle again.
                    if (!a.isDestroyed()) {
                        stack.get(i).pause().stop().destroy();
                    }
                    stack.remove(i);
                    requests.remove(i);
                    changed = true;
                }
            }
        }
    }

    /** Destroys what is still open, so that nothing registered on the event bus outlives a test. */
    public void close() {
        // Top down, so each activity is destroyed before the one that started it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        stack.clear();
        requests.clear();
    }

    /** Settles until the condition holds, letting the app's clock run, for answers of the server and delayed posts. */
    public void await(String what, BooleanSupplier condition) {
        // Ten seconds of wall time bound the wait. A timeout reports the current screen dump.
        long end = System.currentTimeMillis() + 10000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + describe());
            }
            // The real sleep gives background threads time to finish, and idleFor advances the
            // looper clock 20 ms so that delayed posts come due.
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle();
        }
    }

    /** Waits until a view with this id name or text shows. */
    public View waitFor(String key) {
        // Unlike find, this does not wait for a loading dialog to close.
        await(key, () -> findOrNull(key) != null);
        return findOrNull(key);
    }

    /** Turns the device: the system makes the top activity again from its saved state. */
    public void rotate() {
        // recreate saves state and rebuilds the activity inside the same controller, so the stack
        // entry stays in place.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> all = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            all.add(c.get());
        }
        return all;
    }

    /** The views a user sees now: the top activity's newest showing dialog, else its window. */
    public View screen() {
        Dialog d = dialog();
        // With no dialog showing, the top activity's decor view is searched. In that case top must
        // not be null.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The newest dialog showing over the top activity, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // A dialog's context may be a wrapper, so wrappers are peeled off until an Activity or
            // a non-wrapper is reached.
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Dialogs of lower activities are skipped, as are dialogs that are dismissed or have
            // no window.
            if (d.isShowing() && d.getWindow() != null && c == top()) {
                return d;
            }
        }
        return null;
    }

    /** Waits, as a user does, until no loading dialog covers the top activity. */
    private void awaitLoaded() {
        // An empty stack counts as loaded, so a test that closes the app does not hang here.
        await("loading to end", () -> top() == null || !(dialog() instanceof ProgressDialog));
    }

    /** Finds a view once loading is over, as a user waits for it. */
    public View find(String key) {
        awaitLoaded();
        View v = findOrNull(key);
        if (v == null) {
            throw new AssertionError("no view '" + key + "' on " + describe());
        }
        return v;
    }

    public View findOrNull(String key) {
        if (top() == null) {
            return null;
        }
        // getIdentifier returns 0 for a key that is not an id name, and then only the text match
        // applies. For example, "login_submit" matches by id, and a button's label matches by
        // text.
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        return find(screen(), key, id);
    }

    private static View find(View v, String key, int id) {
        // A view counts only if it and its ancestors are visible; otherwise its whole subtree is
        // skipped.
        if (!v.isShown()) {
            return null;
        }
        if ((id != 0 && v.getId() == id) || key.equals(shownText(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or its nearest clickable parent or list row, as a finger would. */
    public void tap(String key) {
        View v = find(key);
        // Climbs to the nearest clickable ancestor but stops at a list row, because rows are
        // clicked through their AdapterView.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            // Calls the list's item click listener with the row's position and id.
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
        settle();
    }

    /**
     * Swipes a pager on to its next page, or drags a wheel (a LoopView, or the NumberPicker that holds
     * the value) up until its next item stands at the centre.
     */
    public void swipe(String key) {
        View v = find(key);
        if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            // ViewPager clamps the index, so a swipe on the last page stays there.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            // The view found by id may be a NumberPicker's inner field, in which case the parent
            // picker takes the touches.
            View wheel = v.getParent() instanceof NumberPicker ? (View) v.getParent() : v;
            IntSupplier at = wheel instanceof NumberPicker
                    ? ((NumberPicker) wheel)::getValue : ((LoopView) wheel)::getSelectedItem;
            int from = at.getAsInt(), x = wheel.getWidth() / 2, y = wheel.getHeight() / 2;
            long down = SystemClock.uptimeMillis();
            touch(wheel, down, down, MotionEvent.ACTION_DOWN, x, y);
            int dy = 0;
            // Moves up one pixel per event, 50 ms apart, until the selection changes or the finger
            // has moved half the height. A 200 px wheel allows up to 100 steps.
            while (at.getAsInt() == from && dy < y) {
                touch(wheel, down, down + 50 * ++dy, MotionEvent.ACTION_MOVE, x, y - dy);
            }
            // The up event comes 200 ms after the last move, at the same position.
            touch(wheel, down, down + 50 * dy + 200, MotionEvent.ACTION_UP, x, y - dy);
        }
        settle();
    }

    private static void touch(View v, long down, long at, int action, int x, int y) {
        // MotionEvents come from a pool, so each one is recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Fills a text field, focused first as a finger would (Robolectric's activity keeps its own focus record). */
    public void type(String key, String text) {
        EditText field = (EditText) find(key);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field);
        // setText fires the field's text watchers, as typing would.
        field.setText(text);
        settle();
    }

    public String text(String key) {
        return ((TextView) find(key)).getText().toString();
    }

    /** Presses back, after waiting, as a user does, for a loading dialog to go. */
    public void back() {
        awaitLoaded();
        Dialog d = dialog();
        if (d != null) {
            // A showing dialog takes the back press first.
            d.onBackPressed();
        } else {
            // Both down and up are sent, because the activity handles back on key up.
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    public static String toast() {
        // Robolectric records toasts for the whole application, so this needs no activity.
        return ShadowToast.getTextOfLatestToast();
    }

    public String describe() {
        Activity a = top();
        // The top activity's simple name, followed by its shown views one per line, for failure
        // messages.
        StringBuilder b = new StringBuilder(a == null ? "nothing" : a.getClass().getSimpleName());
        if (a != null) {
            dump(screen(), b, "\n");
        }
        return b.toString();
    }

    /** One line for each shown view that has an id or a text. */
    private void dump(View v, StringBuilder b, String indent) {
        if (!v.isShown()) {
            return;
        }
        // Only positive ids whose top byte is 0x7f are looked up by name; other ids print nothing.
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f
                ? v.getResources().getResourceEntryName(v.getId()) : null;
        String text = shownText(v);
        if (id != null || !text.isEmpty()) {
            b.append(indent).append(v.getClass().getSimpleName());
            if (id != null) {
                b.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                b.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children indent two spaces deeper only under a printed line, so unnamed
                // containers add no depth.
                dump(g.getChildAt(i), b, indent + (id != null || !text.isEmpty() ? "  " : ""));
            }
        }
    }

    /** A text view's text, or the item at a wheel's centre (a NumberPicker draws it once a touch hides its field). */
    private static String shownText(View v) {
        // Child 0 is the picker's field. Once it is not visible, the value is read from the picker
        // directly.
        if (v instanceof NumberPicker && ((NumberPicker) v).getChildAt(0).getVisibility() != View.VISIBLE) {
            return String.valueOf(((NumberPicker) v).getValue());
        }
        // Views that are neither text views nor wheels yield "", which no non-empty key matches.
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : v instanceof LoopView ? ((LoopView) v).getSelectedText() : "";
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
