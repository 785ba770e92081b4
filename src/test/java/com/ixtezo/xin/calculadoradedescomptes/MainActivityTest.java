/*
 * Robolectric tests drive MainActivity through its own views, as a user would: a fresh activity is
 * built before each test, text is typed into the price and percentage fields, buttons are clicked,
 * and shown texts, the fragment in the container and toasts are then checked. Clicks always idle
 * the main looper, so fragment switches and calculations finish before any assertion.
 */
package com.ixtezo.xin.calculadoradedescomptes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, from the start as a user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so each test
        // begins on a new first screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The fragment transaction from commit() is only scheduled; idling the looper runs it
        // before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void calculate(String price, String percentage) {
        ((TextView) activity.findViewById(R.id.etPreu)).setText(price);
        ((TextView) activity.findViewById(R.id.etDescompte)).setText(percentage);
        // Fills whichever screen is showing, so both fragments must reuse the same field and
        // button ids.
        click(R.id.btnCalcular);
    }

    private Object screen() {
        // Whatever fragment currently fills the container, used to tell which screen is active.
        return activity.getSupportFragmentManager().findFragmentById(R.id.contenidor);
    }

    @Test
    public void opensOnDiscountBelowActionBarAndButtonsSwitchScreens() {
        assertTrue(activity.getActionBar().isShowing());
        assertTrue(screen() instanceof RestaFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rbDescompte)).isChecked());
        click(R.id.btnSuma);
        assertTrue(screen() instanceof SumaFragment);
        click(R.id.btnResta);
        assertTrue(screen() instanceof RestaFragment);
    }

    @Test
    public void takesDiscountOffPrice() {
        calculate("80", "25");
        assertEquals("80.0 €", text(R.id.tvPreu));
        assertEquals("25.0 %", text(R.id.tvDescompte));
        // 25 % of 80 is 20, leaving 60, both shown with two decimals.
        assertEquals("20.00 €", text(R.id.tvDiferencia));
        assertEquals("60.00 €", text(R.id.tvResultat));
    }

    @Test
    public void removesIncludedTaxThenBackToDiscount() {
        String impost = activity.getString(R.string.textimpost), descompte = activity.getString(R.string.descompte);
        click(R.id.rbImpost);
        assertEquals(impost, text(R.id.tvTipusDI));
        assertEquals(impost, text(R.id.tvTipusDI2));
        // Removing 21 % included tax from 121 gives 121 / 1.21 = 100, a difference of 21.
        calculate("121", "21");
        assertEquals("21.00 €", text(R.id.tvDiferencia));
        assertEquals("100.00 €", text(R.id.tvResultat));

        click(R.id.rbDescompte);
        assertEquals(descompte, text(R.id.tvTipusDI));
        assertEquals(descompte, text(R.id.tvTipusDI2));
        click(R.id.btnCalcular);
        // The fields keep 121 and 21, so the discount is 121 × 0.21 = 25.41, leaving 95.59.
        assertEquals("95.59 €", text(R.id.tvResultat));
    }

    @Test
    public void addsTaxToPrice() {
        click(R.id.btnSuma);
        calculate("100", "21");
        assertEquals("21.00 €", text(R.id.tvDiferencia));
        assertEquals("121.00 €", text(R.id.tvResultat));
    }

    @Test
    public void emptyOrUnreadableFieldWarnsOnBothScreens() {
        for (int button : new int[] {R.id.btnResta, R.id.btnSuma}) {
            click(button);
            calculate("", "25");
            calculate("80", "");
            calculate(".", "25");
            calculate("80", "-");
            assertEquals("", text(R.id.tvResultat));
        }
        // Two screens times four bad inputs gives eight warnings, one per calculation.
        assertEquals(8, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.ToastDades), ShadowToast.getTextOfLatestToast());
    }
}
