// Stand-in for Zendesk Support SDK (zendesk.support.guide): a plain help-center screen that lists the
// user's in-process support requests and, when asked for, a contact-us form that creates one.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Lists the in-process support requests instead of the Help Center articles that Zendesk's screen
 * loads from the server, and its contact-us button submits the text box on this screen directly
 * rather than opening Zendesk's separate request form.
 */
public class HelpCenterActivity extends Activity {

    static final String EXTRA_CONTACT_US = "contact_us_visible";

    private LinearLayout requestList;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsVisible;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsVisible = visible;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CONTACT_US, contactUsVisible);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Help Center");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        requestList = new LinearLayout(this);
        requestList.setOrientation(LinearLayout.VERTICAL);
        root.addView(requestList);
        if (getIntent().getBooleanExtra(EXTRA_CONTACT_US, false)) {
            final EditText message = new EditText(this);
            message.setHint("How can we help?");
            Button contactUs = new Button(this);
            contactUs.setText("Contact us");
            contactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreateRequest request = new CreateRequest();
                    request.setSubject("Contact us");
                    request.setDescription(message.getText().toString());
                    Support.INSTANCE.provider().requestProvider().createRequest(request, new ZendeskCallback<Request>() {
                        @Override
                        public void onSuccess(Request result) {
                            message.setText("");
                            showRequests();
                        }

                        @Override
                        public void onError(ErrorResponse error) {
                            Toast.makeText(HelpCenterActivity.this, error.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            root.addView(message);
            root.addView(contactUs);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        showRequests();
    }

    private void showRequests() {
        requestList.removeAllViews();
        for (Request request : Support.INSTANCE.provider().requestProvider().getRequests()) {
            TextView item = new TextView(this);
            item.setText((request.getSubject() == null ? "" : request.getSubject() + "\n") + request.getDescription());
            item.setPadding(0, 0, 0, 24);
            requestList.addView(item);
        }
        if (requestList.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setText("No requests yet.");
            requestList.addView(empty);
        }
    }
}
