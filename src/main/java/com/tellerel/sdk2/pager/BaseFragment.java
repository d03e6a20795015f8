/*
 * Base for every page inside FloatDialogFragment. onCreateView inflates the subclass's layout by
 * name, connects an optional ivBack view to back, and then calls init, where subclasses hook up
 * views with find, click, submit and request. Navigation works two ways: jump posts a Nav as JSON
 * on the event bus so the dialog opens a new page, and back pops the fragment back stack or
 * dismisses the dialog when the stack is empty. Login pages end in login, which stores the
 * session, and then enterGame, which hands the chosen sub-account to the game.
 */
package com.tellerel.sdk2.pager;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellerel.sdk2.ApiService;
import com.tellerel.sdk2.FloatViewController;
import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.ActivityUitls;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.NavUtils2;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntConsumer;

/**
 * What the pages of FloatDialogFragment do alike: their layout by name, views by id name, a way
 * back, moving on by posting a Nav, and server requests whose errors are toasted.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The inflated page. find and everything built on it depend on it, so they work only from init
     * onward.
     */
    protected View root;

    protected abstract String layout();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(CPResourceUtil.getLayoutId(layout()), container, false);
        // Optional: a layout without ivBack simply has no back button.
        View back = find("ivBack");
        if (back != null) {
            back.setOnClickListener(v -> back());
        }
        // init runs after root is set and before the view is returned, so find already works
        // inside it.
        init();
        return root;
    }

    protected <T extends View> T find(String id) {
        // Looks the id up by its resource name. T is inferred from the caller, so a view of the
        // wrong class throws ClassCastException where the result is assigned.
        return root.findViewById(CPResourceUtil.getId(id));
    }

    protected String text(String id) {
        // Trimmed, so a field holding only spaces counts as empty in submit.
        return ((TextView) find(id)).getText().toString().trim();
    }

    protected void setText(String id, CharSequence text) {
        ((TextView) find(id)).setText(text);
    }

    protected void click(String id, View.OnClickListener listener) {
        find(id).setOnClickListener(listener);
    }

    protected void toast(String msg) {
        ToastUtils.showL(getActivity(), msg);
    }

    /** The items as rows of the page's listView; a click gives pick the row's position. */
    protected void list(List<?> items, IntConsumer pick) {
        ListView listView = find("listView");
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        // position indexes the same list that was passed in, so callers map it straight back to
        // their own item.
        listView.setOnItemClickListener((parent, view, position, id) -> pick.accept(position));
    }

    /** The user's sub-accounts from the server; a click picks one. */
    protected void smalls(Consumer<SmallBean.Data.Small_list> pick) {
        // The rows and their clicks are set only once the small request succeeds, and the clicked
        // position picks from the same list that is shown.
        request("small", SmallBean.Data.class, (SmallBean.Data data) -> list(data.getSmall_list(), position -> pick.accept(data.getSmall_list().get(position))));
    }

    /** The server's records as rows of the list; a click on a row opens its record, if open is given. */
    protected void records(String action, Function<Map<String, String>, String> row, Consumer<Map<String, String>> open) {
        // TypeToken keeps the generic list-of-maps type that a plain class literal would lose, so
        // Gson builds one map per record.
        request(action, new TypeToken<List<Map<String, String>>>() {
        }.getType(), (List<Map<String, String>> records) -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> record : records) {
                // row turns each record into its display text. rows and records share indexes, so
                // a clicked position finds the matching record.
                rows.add(row.apply(record));
            }
            list(rows, position -> {
                // With a null open, the rows show but do nothing when tapped.
                if (open != null) {
                    open.accept(records.get(position));
                }
            });
        });
    }

    /** Posts the page's Nav; FloatDialogFragment.onMessage moves to it. */
    protected void jump(String name, String type, Object o) {
        // Every jumped page is marked as able to go back, unlike the login entry page, which
        // KyzhLoginActivity builds with false.
        EventBus.getInstance().post(new Gson().toJson(new Nav.NavBuilder(name, type).setO(o).setBack(true).build()));
    }

    protected void back() {
        // Pops one page while any remain. On the first page, back closes the whole dialog.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            close();
        }
    }

    /** The server's answer to a sent form: shown, then back. */
    protected void done(String msg) {
        toast(msg);
        back();
    }

    /**
     * The page has to be a child fragment of a DialogFragment, or this cast throws.
     */
    protected void close() {
        ((DialogFragment) getParentFragment()).dismiss();
    }

    /**
     * The button sends the form: fields are pairs of a parameter's name and its view's id. An
     * empty field toasts and nothing is sent.
     */
    protected <T> void submit(String button, String action, Type type, Consumer<T> success, String... fields) {
        click(button, v -> {
            // Cloned so that fields keeps its view ids. Only the odd slots are overwritten with
            // typed text, so the pair phone, edtPhone is sent as phone and the text of edtPhone.
            String[] params = fields.clone();
            // Checks fields in order and stops at the first empty one, so a partly filled form
            // sends nothing.
            for (int i = 1; i < params.length; i += 2) {
                params[i] = text(fields[i]);
                if (TextUtils.isEmpty(params[i])) {
                    toast("请填写完整");
                    return;
                }
            }
            // The texts are read again on every click, so edits made after a failed send are
            // picked up.
            request(action, type, success, params);
        });
    }

    /**
     * Errors become toasts and never reach success, so callers only handle the good case.
     */
    protected <T> void request(String action, Type type, final Consumer<T> success, String... params) {
        ApiService.request(action, type, new RequestListener<T>() {
            @Override
            public void error(String s) {
                toast(s);
            }

            @Override
            public void onSuccess(T t) {
                success.accept(t);
            }
        }, params);
    }

    /** "get code": the server sends an SMS code to the number in edtPhone. */
    protected void codeButton() {
        // On success, the server's message is toasted.
        submit("tvCode", "sms", String.class, this::toast, "phone", "edtPhone");
    }

    /** A login the server accepted: keeps the session and moves to the sub-account list. */
    protected void login(Map<String, String> user) {
        // The login answer has to carry these keys. ApiService sends the token stored here with
        // every later request.
        SdkState.userId = user.get("user_id");
        SdkState.userToken = user.get("token");
        SdkState.accountName = user.get("account");
        jump("小号", NavUtils2.smallList, null);
    }

    /** Enters the game with the sub-account: tells the game, closes the login, shows the ball. */
    protected void enterGame(SmallBean.Data.Small_list small) {
        // SdkState is set before the game's listener runs, so calls the game makes from it see the
        // chosen sub-account.
        SdkState.currentSmall = small;
        SdkState.loggedIn = true;
        KyzhManager.getInstance().accountListener.success(small);
        // Taken before close because once the dialog is dismissed this page may no longer be
        // attached to its activity.
        Activity login = getActivity();
        close();
        login.finish();
        // The ball goes on whatever activity is now on top, not on the login activity that was
        // just finished.
        FloatViewController.show(ActivityUitls.getTopActivity());
    }
}
