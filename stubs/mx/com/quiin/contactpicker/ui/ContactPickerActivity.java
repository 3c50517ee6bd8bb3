// Stand-in for ContactPicker (mx.com.quiin.contactpicker.ui): lists the device's contacts from the
// ContactsContract provider and returns the tapped one as RESULT_OK with its contact Uri as data.
// With CP_EXTRA_HAS_CUSTOM_SELECTION_ARGS the list is the Data rows matching CP_EXTRA_SELECTION(_ARGS).
package mx.com.quiin.contactpicker.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ContactPickerActivity extends Activity {

    private final List<Long> contactIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Contacts");
        List<String> labels = new ArrayList<>();
        Cursor cursor;
        if (getIntent().getBooleanExtra("CP_EXTRA_HAS_CUSTOM_SELECTION_ARGS", false)) {
            cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.DATA1},
                    getIntent().getStringExtra("CP_EXTRA_SELECTION"),
                    getIntent().getStringArrayExtra("CP_EXTRA_SELECTION_ARGS"),
                    ContactsContract.Data.DISPLAY_NAME);
        } else {
            cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                    null, null, ContactsContract.Contacts.DISPLAY_NAME);
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contactIds.add(cursor.getLong(0));
                    String label = cursor.getString(1);
                    if (cursor.getColumnCount() > 2 && cursor.getString(2) != null) {
                        label = label + "\n" + cursor.getString(2);
                    }
                    labels.add(label);
                }
            } finally {
                cursor.close();
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().setData(
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIds.get(position))));
                finish();
            }
        });
        setContentView(list);
    }
}
