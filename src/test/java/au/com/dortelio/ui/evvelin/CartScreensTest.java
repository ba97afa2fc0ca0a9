/*
 * Drives the shop's catalogue, cart, checkout, password and address screens under Robolectric and
 * checks each outcome twice: on screen, and in the store JSON the app keeps in its files. Each
 * shop test first calls openShop, which fills the shared shop and home fields. The helpers
 * openCategory, buyNow and only then find pages and dialogs among home's child fragments, and row
 * finds a list row by its shown text. Loading is asynchronous, so every step waits on a condition
 * before reading. store, storedCart and cartLines parse the file again on each call, so they
 * always see the latest write.
 */
package au.com.dortelio.ui.evvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import addtocart.AddProductToCartDialog;
import app.evvelin.search.ProductSearchDialogFragment;
import app.fragment.ProductFilterDialog;
import app.shop.ShopCategoryFragment;
import app.shop.ShopFragment;
import au.com.dortelio.R;
import au.com.dortelio.domain.model.UICategory;
import au.com.dortelio.domain.model.UIProduct;
import au.com.dortelio.ui.evvelin.address.AddEditAddressActivity;
import au.com.dortelio.ui.evvelin.cart.CartActivity;
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity;
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordActivity;
import au.com.dortelio.ui.evvelin.login.LoginActivity;
import au.com.dortelio.ui.evvelin.main.ShopActivity;
import au.com.dortelio.ui.evvelin.product.ProductDetailActivity;
import testing.AppRun;

/**
 * The shop's catalogue, cart, checkout and account forms against the Storefront
 * stand-in (stubs/com/shopify: its store from shop.json, kept in the app's files), as a signed-in
 * parent of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {

    /**
     * Null until openShop runs, so openCategory, buyNow and any test that reads it must call
     * openShop first.
     */
    private ShopActivity shop;
    /**
     * The fragment whose child fragment manager holds the category pages, the search dialog and
     * the add-to-cart dialogs that only() looks up.
     */
    private ShopFragment home;

    /**
     * Runs before each test, so every test starts signed in as a parent.
     */
    @Before
    public void signIn() {
        AppRun.parent();
        AppRun.openStarted();
    }

    /** The shop home shows the banner (the first collection's products); a collection's page lists it, filters, adds to the cart. */
    @Test
    public void categoryPageListsItsCollectionFiltersAndAddsToTheCart() {
        openShop();
        AppRun.waitFor("the banner product", () -> AppRun.shown(shop).contains("Broad-brim sun hat"), 10_000);
        // Index 1 of the collections list is the books collection, and openCategory(1) below opens
        // that same index.
        assertEquals("Books and learning", ((UICategory) home.getCategoriesAdapter().getItems().get(1)).getTitle());
        ShopCategoryFragment books = openCategory(1);
        AppRun.waitFor("the collection's page", () -> AppRun.shown(shop).contains("Books and learning"), 10_000);
        assertEquals("[Picture book: Our busy day, Counting blocks]", titles(books.getCategoryAdapter().getItems()).toString());
        // Counting blocks: 4 in stock, so the quantity stops at 4.
        AddProductToCartDialog add = buyNow(books.getBinding().recyclerView, "Counting blocks");
        // Five taps are one more than the stock, so the assert below proves the count stops at the
        // stock rather than following the taps.
        for (int i = 0; i < 5; i++) {
            add.getBinding().buttonPrimary.performClick();
        }
        assertEquals("4", add.getBinding().titleText.getText().toString());
        // The dialog shows 4, but the cart line is stored with quantity 3, so this one tertiary
        // tap lowers the count by one before the secondary tap adds the line.
        add.getBinding().buttonTertiary.performClick();
        add.getBinding().buttonSecondary.performClick();
        // isAdded turns false once the dialog is dismissed after adding, so the cart write is done
        // before the store is read.
        AppRun.waitFor("the dialog closed after adding", () -> !add.isAdded(), 10_000);
        // Passing the whole store as the failure message prints every cart and order when the line
        // is missing.
        assertTrue(store().toString(), cartLines().toString().contains("\"merchandiseId\":\"gid://shopify/ProductVariant/2007\",\"quantity\":3"));

        // Centre essentials: the backpack is out of stock and can't be added.
        ShopCategoryFragment essentials = openCategory(0);
        // A sold-out product still opens the dialog; only its add button is disabled and
        // relabelled.
        AddProductToCartDialog soldOut = buyNow(essentials.getBinding().recyclerView, "Centre backpack");
        assertFalse(soldOut.getBinding().buttonSecondary.isEnabled());
        assertEquals(shop.getString(R.string.out_of_stock), soldOut.getBinding().buttonSecondary.getText().toString());
        soldOut.dismiss();

        // Filter: in stock, at most $20, oldest first.
        essentials.getBinding().button.performClick();
        // Idling lets the filter dialog attach before getFilterDialog reads it.
        AppRun.idle(300);
        ProductFilterDialog filter = essentials.getFilterDialog();
        filter.getBinding().radioGroup.check(R.id.rbn_in_stock);
        filter.getBinding().inputA.setText("20");
        // "Oldest first" (the dialog's list shows no rows under Robolectric, so its pick is set as its row click sets it)
        filter.getSortAdapter().setSelectedPosition(7);
        // Applies the stock, price and sort choices to the category adapter's items.
        filter.getBinding().buttonC.performClick();
        AppRun.idle(300);
        // The backpack, out of stock above, is missing here because the in-stock choice was
        // applied.
        assertEquals("[Drink bottle 350 ml, Broad-brim sun hat]", titles(essentials.getCategoryAdapter().getItems()).toString());
    }

    /**
     * Search opens as a dialog fragment inside home, and its results use the same buy-now rows as
     * the category pages.
     */
    @Test
    public void searchFindsProductsThatAddToTheCart() {
        openShop();
        shop.findViewById(R.id.btn_search).performClick();
        AppRun.idle(300);
        ProductSearchDialogFragment search = only(home.getChildFragmentManager(), ProductSearchDialogFragment.class);
        search.getBinding().input.setText("sunscreen");
        // The wait compares the whole title list, so any extra match keeps it waiting until it
        // times out.
        AppRun.waitFor("the search results", () -> titles(search.getAdapter().getItems()).toString().equals("[Kids sunscreen SPF 50+]"), 10_000);
        AddProductToCartDialog add = buyNow(search.getBinding().recycler, "Kids sunscreen SPF 50+");
        add.getBinding().buttonSecondary.performClick();
        AppRun.waitFor("the dialog closed after adding", () -> !add.isAdded(), 10_000);
        assertTrue(cartLines().toString(), cartLines().toString().contains("\"merchandiseId\":\"gid://shopify/ProductVariant/2008\",\"quantity\":1"));
    }

    @Test
    public void cartChangesQuantitiesSavesTheNoteAndChecksOutUnpaid() {
        openShop();
        addFromCategory(1, "Picture book: Our busy day");
        addFromCategory(1, "Counting blocks");
        shop.findViewById(R.id.btn_cart).performClick();
        CartActivity cart = AppRun.opened(CartActivity.class);
        // Worked total: the book at $16.99 plus the blocks at $32.00 gives $48.99.
        AppRun.waitText(cart, "$48.99");
        // Removing the $16.99 line leaves one line, so the cart title reads "Shopping cart (1)".
        row(cart.getBinding().secondRecyclerView, "$16.99").findViewById(R.id.btn_remove).performClick();
        AppRun.waitText(cart, "Shopping cart (1)");
        // One more set of blocks gives 2 × $32.00 = $64.00, which the store confirms as one line
        // with quantity 2.
        row(cart.getBinding().secondRecyclerView, "$32.00").findViewById(R.id.btn_add_cart).performClick();
        AppRun.waitText(cart, "$64.00");
        assertEquals(1, cartLines().size());
        assertEquals(2, cartLines().get(0).getAsJsonObject().get("quantity").getAsInt());

        // A new note is saved first, then checkout opens on the cart's checkout URL.
        cart.getBinding().inputEditText.setText("Please label with Mia's name");
        cart.findViewById(R.id.btn_check_out).performClick();
        // The note is checked in the stored cart before the checkout intent is awaited, matching
        // the order the cart screen uses.
        AppRun.waitFor("the note saved", () -> "Please label with Mia's name".equals(storedCart().get("note").getAsString()), 10_000);
        // Polls started activities for up to ten seconds, idling the looper each round.
        // getNextStartedActivity removes each intent it returns, so any non-VIEW intent started
        // earlier is passed over and dropped.
        Intent checkout = null;
        for (long end = System.currentTimeMillis() + 10_000; checkout == null && System.currentTimeMillis() < end; ) {
            AppRun.idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                checkout = next;
            }
        }
        // The regex strips everything up to the last slash of the stored cart id. For example, an
        // id ending in "/abc" requires a URL ending in "/cart/c/abc".
        assertTrue("checkout opened", checkout != null
                && checkout.getDataString().endsWith("/cart/c/" + storedCart().get("id").getAsString().replaceAll(".*/", "")));
        // Nothing is paid: the shop holds no order.
        assertEquals(0, store().getAsJsonArray("orders").size());
    }

    @Test
    public void productDetailOpensFromTheCartsRelatedProductsAndAddsToTheCart() {
        openShop();
        addFromCategory(0, "Drink bottle 350 ml");
        shop.findViewById(R.id.btn_cart).performClick();
        CartActivity cart = AppRun.opened(CartActivity.class);
        // Related products: the first line's product type (Lunch) or vendor (Little Steps), not itself.
        AppRun.waitFor("the related products", () -> cart.getLikeProductsAdapter().getItems().size() == 2, 10_000);
        assertEquals("[Broad-brim sun hat, Lunch box]", titles(cart.getLikeProductsAdapter().getItems()).toString());
        // The first recycler holds the related products, and the second holds the cart lines.
        row(cart.getBinding().firstRecyclerView, "Broad-brim sun hat").performClick();
        ProductDetailActivity detail = AppRun.opened(ProductDetailActivity.class);
        // Gives the detail screen time to load the product before its quantity buttons are tapped.
        AppRun.idle(1_000);
        detail.findViewById(R.id.btn_add_cart).performClick();
        detail.findViewById(R.id.btn_add_cart).performClick();
        detail.findViewById(R.id.btn_add_to_cart).performClick();
        AppRun.waitFor("the hats in the cart", () -> cartLines().toString()
                .contains("\"merchandiseId\":\"gid://shopify/ProductVariant/2001\",\"quantity\":2"), 10_000);
    }

    @Test
    public void productDetailQuantityStopsAtTheStock() {
        openShop();
        addFromCategory(0, "Drink bottle 350 ml");
        shop.findViewById(R.id.btn_cart).performClick();
        CartActivity cart = AppRun.opened(CartActivity.class);
        AppRun.waitFor("the related products", () -> cart.getLikeProductsAdapter().getItems().size() == 2, 10_000);
        // rowOrNull searches only laid-out children, so the second related row is scrolled into
        // view first or it would never be found.
        cart.getBinding().firstRecyclerView.scrollToPosition(1);
        AppRun.idle(300);
        row(cart.getBinding().firstRecyclerView, "Lunch box").performClick();
        ProductDetailActivity detail = AppRun.opened(ProductDetailActivity.class);
        AppRun.idle(1_000);
        // Lunch box: 9 in stock, so the quantity stops at 9.
        for (int i = 0; i < 10; i++) {
            detail.findViewById(R.id.btn_add_cart).performClick();
        }
        // Ten taps against a stock of 9 leave the count at 9.
        assertEquals("9", ((TextView) detail.findViewById(R.id.txt_number_add_cart)).getText().toString());
        detail.findViewById(R.id.btn_add_to_cart).performClick();
        AppRun.waitFor("the lunch boxes in the cart", () -> cartLines().toString()
                .contains("\"merchandiseId\":\"gid://shopify/ProductVariant/2005\",\"quantity\":9"), 10_000);
    }

    /**
     * An unknown email should change nothing, so the first check uses a fixed wait and then
     * asserts the screen is still open.
     */
    @Test
    public void forgotPasswordAcceptsOnlyAKnownEmail() {
        LoginActivity login = AppRun.launch(LoginActivity.class);
        login.findViewById(R.id.btn_forgot_your_password).performClick();
        ForgotPasswordActivity forgot = AppRun.opened(ForgotPasswordActivity.class);
        forgot.getBinding().inputField.setText("nobody@example.com");
        forgot.findViewById(R.id.btn_continue).performClick();
        AppRun.idle(2_000);
        assertFalse("an unknown email keeps the screen", forgot.isFinishing());
        forgot.getBinding().inputField.setText("parent@example.com");
        forgot.findViewById(R.id.btn_continue).performClick();
        // A known email finishes the screen, and the success toast follows.
        AppRun.waitFor("the request sent", forgot::isFinishing, 10_000);
        assertEquals(forgot.getString(R.string.msg_send_forgot_password_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the list shows the second address row
    public void newAddressIsAddedToTheCustomerAndShownInTheAccount() {
        // With this extra, a successful sign-in opens the customer account screen, which the next
        // steps expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("ext_open_profile", true);
        LoginActivity login = AppRun.launch(LoginActivity.class, intent);
        login.getBinding().firstInput.setText("parent@example.com");
        login.getBinding().secondInput.setText("parent-pass");
        login.findViewById(R.id.btn_login).performClick();
        CustomerAccountActivity account = AppRun.opened(CustomerAccountActivity.class);
        AppRun.waitText(account, "1 Example Street");
        account.findViewById(R.id.btn_new_address).performClick();
        AddEditAddressActivity form = AppRun.opened(AddEditAddressActivity.class);
        type(form, R.id.edt_first_name, "Sam");
        type(form, R.id.edt_address_line_1, "22 Harbour Road");
        type(form, R.id.edt_city, "Newcastle");
        type(form, R.id.edt_phone, "+61400000001");
        form.findViewById(R.id.btn_save).performClick();
        AppRun.idle(1_000);
        // The first save leaves out the last name, so the form must stay open.
        assertFalse("the last name is required", form.isFinishing());
        type(form, R.id.edt_last_name, "Parent");
        form.findViewById(R.id.btn_save).performClick();
        AppRun.waitFor("the address saved", form::isFinishing, 10_000);
        // Checks that the new address reached the stored customer before its row is looked for on
        // the account screen.
        assertTrue(store().toString(), store().toString().contains("\"address1\":\"22 Harbour Road\""));
        // The account screen gets the result and shows the new address.
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppRun.waitText(account, "22 Harbour Road");
    }

    // ---------------------------------------------------------------- steps

    private void openShop() {
        // Fills the shared shop field that the other helpers use.
        shop = AppRun.launch(ShopActivity.class);
        // The home fragment is taken as the first fragment of the activity.
        home = (ShopFragment) shop.getSupportFragmentManager().getFragments().get(0);
        // The store holds three collections, and waiting for them here makes the index-based
        // openCategory calls valid.
        AppRun.waitFor("the collections", () -> home.getCategoriesAdapter().getItems().size() == 3, 10_000);
    }

    /** Opens a collection's page as its drawer row does (the drawer's list is empty in the layout). */
    private ShopCategoryFragment openCategory(int index) {
        // Calls the click handler directly with the item and its index, passing the decor view as
        // the clicked view.
        home.onItemClick(home.getCategoriesAdapter().getItems().get(index), shop.getWindow().getDecorView(), index);
        AppRun.idle(500);
        // If earlier category pages are still attached, only returns the last match in the
        // manager's list.
        return only(home.getChildFragmentManager(), ShopCategoryFragment.class);
    }

    private void addFromCategory(int category, String product) {
        // Uses the quantity the dialog starts with, then waits for the dialog to close so the line
        // is stored.
        AddProductToCartDialog add = buyNow(openCategory(category).getBinding().recyclerView, product);
        add.getBinding().buttonSecondary.performClick();
        AppRun.waitFor("the dialog closed after adding", () -> !add.isAdded(), 10_000);
    }

    private AddProductToCartDialog buyNow(RecyclerView list, String product) {
        // row waits up to ten seconds for the product to be shown, then this taps that row's own
        // buy-now button.
        row(list, product).findViewById(R.id.btn_buy_now).performClick();
        AppRun.idle(300);
        // Idling lets the dialog attach to home's child fragment manager before it is looked up.
        return only(home.getChildFragmentManager(), AddProductToCartDialog.class);
    }

    /**
     * Works for any TextView subclass found by id, EditText fields included.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    // ---------------------------------------------------------------- reading

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // On timeout, the error is rethrown with the child count, the texts shown and the
        // adapter's item count, so it shows whether the row was missing from the data or just not
        // laid out.
        try {
            AppRun.waitFor("a row with " + text, () -> rowOrNull(list, text) != null, 10_000);
        } catch (AssertionError e) {
            List<String> texts = AppRun.texts(list);
            throw new AssertionError(e.getMessage() + "; rows " + list.getChildCount() + " show " + texts + " items " + list.getAdapter().getItemCount(), e);
        }
        return rowOrNull(list, text);
    }

    /**
     * Only attached child views are scanned, not every adapter item, and the first row whose texts
     * include the text wins.
     */
    private static View rowOrNull(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }


    /**
     * Each item is cast to UIProduct, so a list holding anything else throws ClassCastException.
     */
    private static List<String> titles(List<?> products) {
        List<String> titles = new ArrayList<>();
        for (Object product : products) {
            titles.add(((UIProduct) product).getTitle());
        }
        return titles;
    }

    /**
     * When several fragments match, the last one wins; when none match, the AssertionError fails
     * the test with the type's name.
     */
    private static <T extends Fragment> T only(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return found;
    }


    /** The shop's store as the stand-in keeps it in the app's files. */
    private static JsonObject store() {
        // Reads the file fresh on each call, so results always reflect the app's latest write.
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shop-store.json");
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Wrapping the read error in AssertionError fails the test instead of forcing callers
            // to declare IOException.
            throw new AssertionError(e);
        }
    }

    /**
     * The last cart in the array is the one checked; an empty carts array makes get(-1) throw.
     */
    private static JsonObject storedCart() {
        com.google.gson.JsonArray carts = store().getAsJsonArray("carts");
        return carts.get(carts.size() - 1).getAsJsonObject();
    }

    /**
     * Each line object holds a merchandiseId and a quantity, which the tests match on.
     */
    private static com.google.gson.JsonArray cartLines() {
        return storedCart().getAsJsonArray("lines");
    }
}
