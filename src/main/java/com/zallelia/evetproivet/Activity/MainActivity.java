/*
 * Shows one screen at a time in mainContainer. The first screen is the dashboard, and later
 * screens are whichever list the options menu or a dashboard tile picks. Each menu item's id is
 * the string resource of its title, so menu selections and tile callbacks pass the same int to
 * newFragment. newFragment turns that int into a fresh fragment, and showFragment swaps it into
 * the container with a back stack entry. Any MainFragment that attaches reports its tile clicks
 * back here, whether it is the first dashboard, one opened from the menu or one restored after
 * recreation.
 */
package com.zallelia.evetproivet.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zallelia.evetproivet.Fragment.ExtraDontComeVisitFragment;
import com.zallelia.evetproivet.Fragment.ExtraExpiredExpirationDateProductsFragment;
import com.zallelia.evetproivet.Fragment.ExtraLessThanMinStockProductsFragment;
import com.zallelia.evetproivet.Fragment.ExtraOncomingExpirationDateProductsFragment;
import com.zallelia.evetproivet.Fragment.ExtraProductListFragment;
import com.zallelia.evetproivet.Fragment.ExtraTop30BestSellingProductsFragment;
import com.zallelia.evetproivet.Fragment.ExtraTop30CustomerAppointmentFragment;
import com.zallelia.evetproivet.Fragment.ExtraTop30CustomerVisitFragment;
import com.zallelia.evetproivet.Fragment.MainActiveAnimalListFragment;
import com.zallelia.evetproivet.Fragment.MainBankTransactionFragment;
import com.zallelia.evetproivet.Fragment.MainCashTransactionFragment;
import com.zallelia.evetproivet.Fragment.MainCustomerListFragment;
import com.zallelia.evetproivet.Fragment.MainExtractsFragment;
import com.zallelia.evetproivet.Fragment.MainFragment;
import com.zallelia.evetproivet.Fragment.MainHospitalizationHistoryFragment;
import com.zallelia.evetproivet.Fragment.MainLabHistoryFragment;
import com.zallelia.evetproivet.Fragment.MainPacsListFragment;
import com.zallelia.evetproivet.Fragment.MainSurveyResultListFragment;
import com.zallelia.evetproivet.Fragment.ReportBalanceCustomerListFragment;
import com.zallelia.evetproivet.Fragment.ReportBalanceVendorListFragment;
import com.zallelia.evetproivet.Fragment.ReportCashDailyFragment;
import com.zallelia.evetproivet.Fragment.ReportOutGoingsFragment;
import com.zallelia.evetproivet.Fragment.ReportProductSummaryFragment;
import com.zallelia.evetproivet.Fragment.ReportTaskFragment;
import com.zallelia.evetproivet.Fragment.ReportToDoTaskFragment;
import com.zallelia.evetproivet.R;

/**
 * Host after login: shows the dashboard (MainFragment) and opens the other lists from the options
 * menu, each in the container.
 */
public class MainActivity extends AppCompatActivity implements MainFragment.LayoutClickListener {

    /**
     * Menu entries in order; each title's string id is also the item id that newFragment reads.
     */
    private static final int[] MenuTitles = {
            R.string.menu_main,
            R.string.menu_customers,
            R.string.menu_patients,
            R.string.menu_cash_transactions,
            R.string.menu_bank_transactions,
            R.string.menu_customer_extracts,
            R.string.menu_vendor_extracts,
            R.string.menu_lab_history,
            R.string.menu_pacs,
            R.string.menu_hospitalization,
            R.string.menu_surveys,
            R.string.menu_cash_daily,
            R.string.menu_balance_customers,
            R.string.menu_balance_vendors,
            R.string.menu_outgoings,
            R.string.menu_todo_tasks,
            R.string.menu_tasks,
            R.string.menu_product_summary,
            R.string.menu_products,
            R.string.menu_top30_customer_visit,
            R.string.menu_top30_customer_appointment,
            R.string.menu_top30_best_selling,
            R.string.menu_dont_come_visit,
            R.string.menu_less_than_min_stock,
            R.string.menu_expired_products,
            R.string.menu_oncoming_expiration,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so that a dashboard restored after recreation gets it too.
        getSupportFragmentManager().addFragmentOnAttachListener(new FragmentOnAttachListener() {
            @Override
            public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
                // The attach listener fires for every fragment this manager attaches, but only
                // MainFragment has tiles, so only it gets this activity as its click listener.
                if (fragment instanceof MainFragment) {
                    ((MainFragment) fragment).setOnLayoutClickListener(MainActivity.this);
                }
            }
        });
        // Called after the listener is registered so that fragments restored during super.onCreate
        // pass through it as well.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After recreation the fragment manager restores the container and back stack on its own,
        // so adding here again would put a second dashboard on top of the restored one.
        if (savedInstanceState == null) {
            // Uses add with no back stack entry, so the dashboard is the bottom of the stack and
            // pressing back there leaves the activity.
            getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, new MainFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are added in the order of MenuTitles, and Menu.NONE as the order keeps that
        // insertion order.
        for (int title : MenuTitles) {
            // The same int serves as the item id and as the title resource, so getItemId later
            // returns the string id that newFragment switches on.
            menu.add(Menu.NONE, title, Menu.NONE, title);
        }
        // Returning true makes the menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment = newFragment(item.getItemId());
        // newFragment returns null for any id that is not one of the menu titles, such as items
        // the framework adds itself, and those are left to the default handling.
        if (fragment == null) {
            return super.onOptionsItemSelected(item);
        }
        // The item id doubles as the title, so the screen's title becomes the menu entry's text.
        showFragment(fragment, item.getItemId());
        return true;
    }

    /**
     * Builds a new fragment on every call, so choosing the same entry twice shows a fresh screen
     * rather than reusing the one already on the back stack.
     */
    private Fragment newFragment(int title) {
        switch (title) {
            case R.string.menu_main:
                return new MainFragment();
            case R.string.menu_customers:
                return new MainCustomerListFragment();
            case R.string.menu_patients:
                return new MainActiveAnimalListFragment();
            case R.string.menu_cash_transactions:
                return new MainCashTransactionFragment();
            case R.string.menu_bank_transactions:
                return new MainBankTransactionFragment();
            // Both extract entries share MainExtractsFragment, and the boolean passed to
            // newInstance is the only difference between the customer entry (false) and the vendor
            // entry (true).
            case R.string.menu_customer_extracts:
                return new MainExtractsFragment().newInstance(false);
            case R.string.menu_vendor_extracts:
                return new MainExtractsFragment().newInstance(true);
            case R.string.menu_lab_history:
                return new MainLabHistoryFragment();
            case R.string.menu_pacs:
                return new MainPacsListFragment();
            case R.string.menu_hospitalization:
                return new MainHospitalizationHistoryFragment();
            case R.string.menu_surveys:
                return new MainSurveyResultListFragment();
            case R.string.menu_cash_daily:
                return new ReportCashDailyFragment();
            case R.string.menu_balance_customers:
                return new ReportBalanceCustomerListFragment();
            case R.string.menu_balance_vendors:
                return new ReportBalanceVendorListFragment();
            case R.string.menu_outgoings:
                return new ReportOutGoingsFragment();
            case R.string.menu_todo_tasks:
                return new ReportToDoTaskFragment();
            case R.string.menu_tasks:
                return new ReportTaskFragment();
            case R.string.menu_product_summary:
                return new ReportProductSummaryFragment();
            case R.string.menu_products:
                return new ExtraProductListFragment();
            case R.string.menu_top30_customer_visit:
                return new ExtraTop30CustomerVisitFragment();
            case R.string.menu_top30_customer_appointment:
                return new ExtraTop30CustomerAppointmentFragment();
            case R.string.menu_top30_best_selling:
                return new ExtraTop30BestSellingProductsFragment();
            case R.string.menu_dont_come_visit:
                return new ExtraDontComeVisitFragment();
            case R.string.menu_less_than_min_stock:
                return new ExtraLessThanMinStockProductsFragment();
            case R.string.menu_expired_products:
                return new ExtraExpiredExpirationDateProductsFragment();
            case R.string.menu_oncoming_expiration:
                return new ExtraOncomingExpirationDateProductsFragment();
            // Gives onOptionsItemSelected its signal to hand the item to the superclass.
            default:
                return null;
        }
    }

    /**
     * Used by both the menu and the tiles, so a tile and its menu entry produce the same title and
     * back behaviour.
     */
    private void showFragment(Fragment fragment, int title) {
        setTitle(title);
        // replace removes whatever the container shows, and the back stack entry lets back bring
        // that previous screen back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Has no null check, so it should only be called with ids that newFragment's switch handles,
     * as every tile callback below does.
     */
    private void showFragment(int title) {
        showFragment(newFragment(title), title);
    }

    //region Dashboard Tile Click Functions
    @Override
    public void appointmentClick() {
        // Each tile opens the same screen as one of the menu entries. Because showFragment adds a
        // back stack entry, back returns to the dashboard. The appointment tile opens the to-do
        // task list.
        showFragment(R.string.menu_todo_tasks);
    }

    /**
     * The tile shows the number of customers examined, so it opens the customer list too.
     */
    @Override
    public void totalExamCountClick() {
        showFragment(R.string.menu_customers);
    }

    @Override
    public void activeCustomerClick() {
        // Both customer tiles lead to the same list.
        showFragment(R.string.menu_customers);
    }

    @Override
    public void activePatientClick() {
        // Patients are the active animals list.
        showFragment(R.string.menu_patients);
    }

    @Override
    public void hospitalizationClick() {
        // Opens the hospitalization history.
        showFragment(R.string.menu_hospitalization);
    }

    @Override
    public void totalBalanceClick() {
        // Opens the customer balance list; no tile opens the vendor balances.
        showFragment(R.string.menu_balance_customers);
    }
    //endregion
}
