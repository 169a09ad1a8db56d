/*
 * Shows a fixed table of dialer codes, each paired with a label resource, and opens a dialog for
 * the one the user taps. onCreateView copies the secretCodes array into secretCodeList, which the
 * adapter displays and SecretItemClickListener indexes by position before calling showCodeDialog.
 * The dialog offers to open the code in the dialer, copy it to the clipboard, or cancel.
 */
package com.talbedor.tools.hidden.system.settings.ui.secret;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.panruyiapp.hidden.settings.cn.R;

import java.util.ArrayList;

public class SecretFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public ListView listView;
    /**
     * Refilled from secretCodes on each onCreateView, so a list position always equals the array
     * index.
     */
    public ArrayList<SecretCode> secretCodeList = new ArrayList<>();

    /**
     * A non-static inner class, so each instance keeps a reference to the fragment that created
     * it.
     */
    public final class SecretCode {

        public int labelResId;
        public String code;

        public SecretCode(int labelResId, String code) {
            this.labelResId = labelResId;
            this.code = code;
        }
    }

    /**
     * Array order is the on-screen order; the label resource numbers do not follow it
     * (secret_code13 comes first).
     */
    public SecretCode[] secretCodes = new SecretCode[]{
        new SecretCode(R.string.secret_code13, "*#*#4636#*#*"),
        new SecretCode(R.string.secret_code3, "*#06#"),
		new SecretCode(R.string.secret_code1, "*2767*3855#"),
		new SecretCode(R.string.secret_code2, "*#*#7780#*#*"),
		new SecretCode(R.string.secret_code4, "*#0*#"),
		new SecretCode(R.string.secret_code5, "*#*#232338#*#*"),
		new SecretCode(R.string.secret_code6, "*#*#4986*2650468#*#*"),
		new SecretCode(R.string.secret_code7, "*#*#7594#*#*"),
		new SecretCode(R.string.secret_code8, "*#3282*727336*#"),
		new SecretCode(R.string.secret_code9, "*#67#"),
		new SecretCode(R.string.secret_code10, "*31#"),
		new SecretCode(R.string.secret_code11, "*#*#34971539#*#*"),
		new SecretCode(R.string.secret_code12, "*43#"),
		new SecretCode(R.string.secret_code14, "*#*#273283*255*663282*#*#*"),
		new SecretCode(R.string.secret_code15, "*#*#197328640#*#*"),
		new SecretCode(R.string.secret_code16, "*#*#232339#*#*"),
		new SecretCode(R.string.secret_code17, "*#*#1472365#*#*"),
		new SecretCode(R.string.secret_code18, "*#*#1575#*#*"),
		new SecretCode(R.string.secret_code19, "*#*#232331#*#*"),
		new SecretCode(R.string.secret_code20, "*#*#232337#*#*"),
		new SecretCode(R.string.secret_code21, "*#*#2663#*#*"),
		new SecretCode(R.string.secret_code22, "*#*#2664#*#*"),
		new SecretCode(R.string.secret_code23, "*#*#0588#*#*"),
	};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_secret, container, false);
        ListView secretListView = ViewBindings.findChildViewById(root, R.id.secret_list_view);
        if (secretListView == null) {
            String resourceName = root.getResources().getResourceName(R.id.secret_list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Assumes the layout's root is a RelativeLayout; any other root type fails here with
        // ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) root;

        this.listView = secretListView;

        // Clearing first stops a recreated view, such as one shown again from the back stack, from
        // listing every code twice.
        secretCodeList.clear();
        for (int i = 0; i < secretCodes.length; i++) {
            secretCodeList.add(secretCodes[i]);
        }

        //设置适配器
        SecretCodeAdapter adapter = new SecretCodeAdapter(getContext(), secretCodeList, this.getActivity());
        this.listView.setAdapter(adapter);
        // Taps are routed through SecretItemClickListener, which calls showCodeDialog with the
        // tapped entry's code.
        this.listView.setOnItemClickListener(new SecretItemClickListener(this));

        return rootLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    /**
     * Any exception while building or showing the dialog is swallowed, so the tap then simply does
     * nothing visible.
     */
    public void showCodeDialog(String code) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.main_menu_text_secret_code);
            builder.setCancelable(true);
            builder.setMessage(code);
            builder.setPositiveButton(R.string.btn_text_open, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        String intentText = "tel://" + code;
                        intentText = intentText.replaceAll("#", "%23");
                        // ACTION_DIAL only pre-fills the dialer with the number; the user still
                        // has to confirm it there.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(intentText));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        // A failure, such as no app handling the dial intent, is shown as the
                        // exception text; the dialog is still dismissed afterwards.
                        Toast.makeText(SecretFragment.this.getContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(R.string.btn_text_copy, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // The raw code is copied with '#' left unescaped, unlike the dial URI.
                        ClipboardManager cm = (ClipboardManager) SecretFragment.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(code);
                        Toast.makeText(SecretFragment.this.getContext(), R.string.tip_text_copy_success, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(SecretFragment.this.getContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                    dialogInterface.dismiss();
                }
            });
            //加入“取消”按钮(可有可无)
            builder.setNeutralButton(R.string.btn_text_cancel, new DismissClickListener());
            builder.show(); //显示对话框
        } catch (Exception e) {
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
