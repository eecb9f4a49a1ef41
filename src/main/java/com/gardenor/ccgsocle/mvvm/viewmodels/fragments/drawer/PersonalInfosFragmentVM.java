/*
 * Feeds the drawer's personal info rows. Each getter builds a new PersonalInfoVM from one field of
 * the user given at construction, with a localized label and an icon. The user is read at each
 * call, so a row shows the user's values at that moment.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer;

import android.content.Context;

import com.bratadex.model.interfaces.IUser;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM;

/**
 * The signed-in user's name, first name and email.
 */
public class PersonalInfosFragmentVM extends BaseViewModel {

    private final IUser mUser;

    public PersonalInfosFragmentVM(IUser user) {
        mUser = user;
    }

    public PersonalInfoVM getLastNamePersonalInfoVM(Context context) {
        return new PersonalInfoVM(mUser.getLastname(), getString(context, R.string.name), R.drawable.ic_info_people_off, true);
    }

    public PersonalInfoVM getFirstNamePersonalInfoVM(Context context) {
        return new PersonalInfoVM(mUser.getFirstname(), getString(context, R.string.firstname), R.drawable.ic_info_people_off, true);
    }

    /**
     * The email row uses the mail icon, while both name rows share the people icon.
     */
    public PersonalInfoVM getEmailPersonalInfoVM(Context context) {
        return new PersonalInfoVM(mUser.getEmail(), getString(context, R.string.email_address), R.drawable.ic_info_mail_off, true);
    }
}
