/*
 * Builds a nested list of customer support contacts from a CustomerSupport object. Each country
 * gets one inflated item, each group inside it gets one view, and each phone and email inside a
 * group gets one row. bindSupport clears and rebuilds the whole tree on each call.
 * createContactView makes each contact row and decides from its value whether the row becomes an
 * email link or a row that handles clicks through ContactClickListener. Parts with no text are
 * hidden with GONE rather than shown empty.
 */
package aero.developer.itravel.foo.customview;

import aero.developer.itravel.foo.objects.CountryCustomerSupport;
import aero.developer.itravel.foo.objects.CustomerSupport;
import aero.developer.itravel.foo.objects.CustomerSupportContacts;
import aero.developer.itravel.foo.objects.CustomerSupportGroup;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.a.a.a.a1.ContactClickListener;

import com.solvotia.airindia.ui.R;

import f.l.a.ActionListener;

public class CustomCustomerSupportGroupView extends LinearLayout {

    public LinearLayout container;
    /**
     * Set by bindSupport before any rows are built; this view is handed to each
     * ContactClickListener.
     */
    public ActionListener listener;

    public CustomCustomerSupportGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.customer_support_custom_layout, this);
        if(!isInEditMode()){
            container = (LinearLayout) findViewById(R.id.container);
        }
    }

    public void bindSupport(ActionListener listener, CustomerSupport customerSupport) {
        this.listener = listener;
        // Existing rows are removed first, so rebinding replaces rather than appends; a null or
        // empty support list leaves the container empty.
        container.removeAllViews();
        if (customerSupport != null && customerSupport.getCustomerSupport() != null && !customerSupport.getCustomerSupport().isEmpty()) {
            for (CountryCustomerSupport country : customerSupport.getCustomerSupport()) {
                final LinearLayout curContainer = container;
                // Inflated with no parent, so the root's XML layout params are not applied and the
                // container's defaults are used when it is added.
                final View parent = LayoutInflater.from(getContext()).inflate(R.layout.customer_support_item_layout, null, false);
                final TextView nameView = (TextView) parent.findViewById(R.id.country_name);
                final TextView countryFreeText = (TextView) parent.findViewById(R.id.country_freeText);
                final LinearLayout groupContainer = (LinearLayout) parent.findViewById(R.id.group_container);
                // Only null hides the country name; an empty name is shown as empty text, whereas
                // group names and free texts also hide when empty.
                if (country.getName() != null) {
                    nameView.setText(country.getName());
                } else {
                    nameView.setVisibility(View.GONE);
                }
                if (country.getFreeText() != null && !country.getFreeText().equalsIgnoreCase("")) {
                    countryFreeText.setText(country.getFreeText());
                } else {
                    countryFreeText.setVisibility(View.GONE);
                }
                // A country with no groups hides its group container but is still added to the
                // list.
                if (country.getGroups() != null && !country.getGroups().isEmpty()) {
                    for(CustomerSupportGroup group : country.getGroups()){
                        final LinearLayout phoneContainer;
                        final LinearLayout emailContainer;
                        final View groupView = LayoutInflater.from(getContext()).inflate(R.layout.customer_support_group_layout, null, false);
                        final TextView groupNameView = (TextView) groupView.findViewById(R.id.group_name);
                        final TextView groupFreeTextView = (TextView) groupView.findViewById(R.id.group_freeText);
                        emailContainer = (LinearLayout) groupView.findViewById(R.id.email_container);
                        phoneContainer = (LinearLayout) groupView.findViewById(R.id.phone_container);
                        if (group.getName() != null && !group.getName().equalsIgnoreCase("")) {
                            groupNameView.setText(group.getName());
                        } else {
                            groupNameView.setVisibility(View.GONE);
                        }
                        if(group.getFreeText() != null && !group.getFreeText().equalsIgnoreCase("")) {
                            groupFreeTextView.setText(group.getFreeText());
                        } else {
                            groupFreeTextView.setVisibility(View.GONE);
                        }
                        // Each phone and each email becomes its own contact row. When either list
                        // is null or empty its container is hidden and the group's separator is
                        // shown; when both have entries the separator keeps its layout visibility.
                        if(group.getPhones() != null && !group.getPhones().isEmpty()) {
                            for(CustomerSupportContacts contact: group.getPhones()) {
                                View phoneContact = createContactView(contact);
                                phoneContainer.addView(phoneContact);
                            }
                        } else {
                            phoneContainer.setVisibility(GONE);
                            groupView.findViewById(R.id.separator).setVisibility(VISIBLE);
                        }
                        if(group.getEmails() != null && !group.getEmails().isEmpty()) {
                            for(CustomerSupportContacts contact: group.getEmails()) {
                                View emailContact = createContactView(contact);
                                emailContainer.addView(emailContact);
                            }
                        } else {
                            groupView.findViewById(R.id.separator).setVisibility(View.VISIBLE);
                            emailContainer.setVisibility(GONE);
                        }
                        groupContainer.addView(groupView);
                    }
                } else {
                    groupContainer.setVisibility(GONE);
                }
                // The country item is added only after all of its groups are attached.
                curContainer.addView(parent);
            }
        }
    }


    /**
     * Builds one contact row; label, value and comment are each hidden when null or empty.
     */
    public View createContactView(CustomerSupportContacts contact) {
        View contactView = LayoutInflater.from(getContext()).inflate(R.layout.customer_support_contact_layout, null, false);
        TextView contactValue = (TextView) contactView.findViewById(R.id.contact_value);
        TextView contactComment = (TextView) contactView.findViewById(R.id.contact_comment);
        TextView contactLabel = (TextView) contactView.findViewById(R.id.contact_label);
        ImageView image = (ImageView) contactView.findViewById(R.id.image);

        if(contact.getLabel() != null && !contact.getLabel().equalsIgnoreCase("")) {
            // The label gets a trailing space and colon, so Phone shows as Phone :.
            contactLabel.setText(contact.getLabel() + " :");
        } else {
            contactLabel.setVisibility(View.GONE);
        }
        if(contact.getValue() != null && !contact.getValue().equalsIgnoreCase("")){
            contactValue.setText(contact.getValue());
            // A value containing @ is treated as an email: the icon is made INVISIBLE, so it still
            // holds its space, and the text is linkified for email. Any other value, such as a
            // phone number, makes the whole row clickable through ContactClickListener instead.
            if(contact.getValue().contains("@")) {
                image.setVisibility(View.INVISIBLE);
                Linkify.addLinks(contactValue, Linkify.EMAIL_ADDRESSES);
                contactValue.setLinksClickable(true);
            } else {
                contactView.setClickable(true);
                contactView.setOnClickListener(new ContactClickListener(this, contact));
            }
        } else {
            // With no value the row gets neither a link nor a click listener.
            contactValue.setVisibility(View.GONE);
        }
        if(contact.getComment() != null && !contact.getComment().equalsIgnoreCase("")) {
            contactComment.setText(contact.getComment());
        } else {
            contactComment.setVisibility(View.GONE);
        }
        return contactView;
    }

}
