/*
 * Builds an edit form for the current user's last name, first name and email, read from
 * UserManager when the view is created. When the validate button is clicked, an update request is
 * built from the field contents and sent through ApiObservable. The listener set through
 * setOnUpdateUserListener is called for each result delivered to next. If UserManager has no user,
 * the fields stay unfilled and the validate button gets no click handler.
 */
package com.gardenor.ccgsocle.fragments.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.User;

public class ModifyPersonalInfosFragment extends BaseFragment {
    /**
     * Callback to run once the server answers an update; set from outside through
     * setOnUpdateUserListener.
     */
    private OnUpdateUserListener mOnUpdateUserListener;

    public static ModifyPersonalInfosFragment getInstance() {
        return new ModifyPersonalInfosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_personal_infos, container, false);

        // The user is read once and captured by the click handler, so its id is the one current
        // when the view was built, not at click time.
        final IUser user = UserManager.INSTANCE.getUser();
        if (user != null) {
            EditablePersonalInfoView nameView = view.findViewById(R.id.name);
            nameView.setData(user.getLastname(), R.drawable.ic_info_people_off);

            EditablePersonalInfoView firstnameView = view.findViewById(R.id.firstname);
            firstnameView.setData(user.getFirstname(), R.drawable.ic_info_people_off);

            EditablePersonalInfoView emailView = view.findViewById(R.id.email);
            emailView.setData(user.getEmail(), R.drawable.ic_info_mail_off);

            RoundedButton validateButton = view.findViewById(R.id.validate_button);
            validateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request carries the target user id plus a new User holding the edited
                    // values.
                    ApiRequestParams update = new ApiRequestParams();
                    update.userId = user.getId();
                    // Field values are read at click time, so edits made after view creation are
                    // included; the argument order passes email, then null, then first name, then
                    // last name.
                    update.user = new User(478, emailView.getText(), null, firstnameView.getText(), nameView.getText());
                    // A new subscription is made on every click, so each tap sends its own request
                    // and its own listener call.
                    ApiObservable.INSTANCE.updateUser(update).subscribe(new BaseSubscriber<IApiResultUser>() {
                        @Override
                        public void next(IApiResultUser iApiResultUser) {
                            mOnUpdateUserListener.onUpdateUser();
                        }

                        @Override
                        public void onFailure(final Throwable e) {
                        }
                    });
                }
            });
        }
        return view;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnUpdateUserListener(OnUpdateUserListener onUpdateUserListener) {
        this.mOnUpdateUserListener = onUpdateUserListener;
    }

    /**
     * Implemented by the host to react once a user update has been answered.
     */
    public interface OnUpdateUserListener {
        void onUpdateUser();
    }
}
