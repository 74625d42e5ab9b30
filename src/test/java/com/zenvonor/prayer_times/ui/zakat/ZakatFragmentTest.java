/*
 * Opens the zakat calculator from the home screen and checks its result text for given gold price
 * and money, the nisab threshold, the Hijri and Gregorian rates, reset, back navigation and errors
 * on each field. calculate fills both fields, taps the button and returns the result text, so each
 * check is one call.
 */
package com.zenvonor.prayer_times.ui.zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZakatFragmentTest {

    private StartActivity activity;
    private EditText gold;
    private EditText money;

    /**
     * Runs before every test, so each one starts on a fresh calculator with the Hijri year
     * selected.
     */
    @Before
    public void openZakat() throws Exception {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.tapTile(activity, R.string.main_action_zakat);
        gold = activity.findViewById(R.id.et_gold_value);
        money = activity.findViewById(R.id.et_money_value);
    }

    /**
     * Both fields are set before the tap; the result view holds an empty string when input is
     * refused.
     */
    private String calculate(String goldPrice, String amount) {
        gold.setText(goldPrice);
        money.setText(amount);
        activity.findViewById(R.id.btn_calculate).performClick();
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void givesTheZakatDueResetsAndGoesBack() throws Exception {
        // The nisab is 85 g at 60 per gram, 5,100.00; 6000 is above it, and 2.5% of 6000 is
        // 150.00.
        assertEquals("Zakat due: 150.00\n(nisab: 5,100.00)", calculate("60", "6000"));

        activity.findViewById(R.id.rb_year_gregorian).performClick();
        // Reset clears both fields and the result, and puts the year choice back to Hijri.
        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals("", gold.getText().toString());
        assertEquals("", money.getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(R.id.rb_year_hijri, ((RadioGroup) activity.findViewById(R.id.rg_year)).getCheckedRadioButtonId());

        // Back returns to the home screen once the looper idles.
        activity.findViewById(R.id.ib_back).performClick();
        AppTestSupport.idle(200);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.startFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void zakatIsDueFromTheNisabOf85GramsAtTheRateOfTheChosenYear() {
        assertEquals("Your money is below the nisab (5,100.00): no zakat is due.", calculate("60", "5099.99"));
        // The nisab itself counts: 5099.99 owes nothing, while 5100 gives 5100 × 0.025 = 127.50.
        assertEquals("Zakat due: 127.50\n(nisab: 5,100.00)", calculate("60", "5100"));
        activity.findViewById(R.id.rb_year_gregorian).performClick();
        // The Gregorian year gives a higher amount for the same money: 131.41 against 127.50.
        assertEquals("Zakat due: 131.41\n(nisab: 5,100.00)", calculate("60", "5100"));
    }

    @Test
    public void emptyNonNumericAndNonPositiveInputIsRefusedOnItsField() {
        // Both fields are checked in one tap, each with its own error: empty gold and non-numeric
        // money; the result stays empty.
        assertEquals("", calculate("", "abc"));
        assertEquals(activity.getString(R.string.zakat_error_empty), gold.getError().toString());
        assertEquals(activity.getString(R.string.zakat_error_not_a_number), money.getError().toString());

        // Zero is refused as not positive, and the now-valid money field has its error cleared.
        assertEquals("", calculate("0", "100"));
        assertEquals(activity.getString(R.string.zakat_error_not_positive), gold.getError().toString());
        assertNull(money.getError());

        // A valid calculation clears the earlier error on the gold field.
        assertTrue(calculate("60", "100").startsWith("Your money is below the nisab"));
        assertNull(gold.getError());
    }
}
