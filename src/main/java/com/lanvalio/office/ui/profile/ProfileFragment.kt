/*
 * Shows a user's profile as a pull-to-refresh list fed by the activity-scoped UserViewModel. It
 * also turns actions picked on list items into navigation or view-model calls. onViewCreated wires
 * the refresh layout and adapter, then starts collectors for loading state, profile items and
 * created-client ids, and asks the view model to build the profile. Client-creation results come
 * back through createdClientId, which either opens the new client and finishes the activity or
 * shows a failure dialog. That dialog is built in onViewCreated and destroyed in onDestroyView.
 */
package com.lanvalio.office.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentProfileBinding
import com.lanvalio.office.model.consts.profile.ProfileTool
import com.lanvalio.office.ui.UserViewModel

import core.common.ext.repeatOnViewLifecycle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(), SwipeRefreshLayout.OnRefreshListener {

    @Inject lateinit var appUserConfigRepository: AppUserConfigRepository

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    private val vm: UserViewModel by activityViewModels()
    /**
     * Read once, on first use by the adapter; a null configuration is passed to the adapter as is.
     */
    private val awsConfig: AwsConfiguration? by lazy { appUserConfigRepository.awsConfiguration }
    private val profileAdapter: ProfileUiDtoAdapter by lazy {
        // Selections whose profileId is null are dropped here, so onToolSelected always receives a
        // non-null id.
        ProfileUiDtoAdapter(awsConfig) { tool: ProfileTool, userType: LocalUserType, profileId: String? ->
            profileId?.let { onToolSelected(tool = tool, userType = userType, profileId = it) }
        }
    }
    /**
     * Rebuilt by initDialogs on each onViewCreated, so it belongs to the current view only.
     */
    private var createFailureErrorDialog: MaterialDialogWrapper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        initDialogs()

        vm.setDefaultUserToolbarInfo(false, false)

        binding.root.setOnRefreshListener(this)
        binding.profileView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = profileAdapter
        }

        // The block restarts whenever the view lifecycle reaches CREATED again. Each restart
        // launches the three collectors and then calls createProfile, so the profile is requested
        // again each time.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vm.progressBar.collect { isLoading ->
                    binding.root.isRefreshing = isLoading
                }
            }
            launch {
                vm.profileUi.collect { items ->
                    profileAdapter.submitList(items)
                }
            }
            launch {
                // A null id is treated as a failed creation and shows the error dialog. A non-null
                // id leaves this screen through goToClient.
                vm.createdClientId.collect { createdClientId ->
                    if (createdClientId != null) {
                        goToClient(profileId = createdClientId)
                    } else {
                        createFailureErrorDialog?.showDialog()
                    }
                }
            }

            // tell the VM to produce the profile data
            vm.createProfile()
        }
    }

    private fun initDialogs() {
        createFailureErrorDialog = MaterialDialogWrapper().initDialog(context = requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.profile_create_client_failure_dialog_message)
            // The empty listener means the button only dismisses the dialog.
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }
    }

    /**
     * Rebuilds the same profile; the spinner is not cleared here but follows vm.progressBar
     * through the collector above.
     */
    override fun onRefresh() {
        vm.createProfile()

    }

    /**
     * The create and convert tools only call the view model. Any navigation after them comes from
     * the createdClientId collector, not from this method.
     */
    private fun onToolSelected(tool: ProfileTool,userType: LocalUserType, profileId: String) {
        when (tool) {
            ProfileTool.DOCUMENTS -> {
                ProfileFragmentDirections.actionFragmentOfficeProfileToDocumentsFragment(
                    userType = userType,
                    profileId = profileId
                ).navigateWith(findNavController())
            }
            ProfileTool.CREATE_CLIENT_FROM_LEAD -> {
                vm.createClientFromLead(leadProfileId = profileId)
            }
            ProfileTool.GO_TO_CLIENT -> {
                //go to client
                goToClient(profileId = profileId)
            }
            ProfileTool.CREATE_PROSPECT_FROM_LEAD -> {
                vm.createProspectClientFromLead(leadProfileId = profileId)

            }
            ProfileTool.CONVERT_PROSPECT_TO_CLIENT -> {
                vm.convertProspectClientToClient(leadProfileId = profileId)
            }
            // Prospects are opened through goToClient, which passes LocalUserType.CLIENT as the
            // user type.
            ProfileTool.GO_TO_PROSPECT -> {
                //go to prospect (profile)
                goToClient(profileId = profileId)
            }
        }
    }

    /**
     * Navigates to the other-user screen and then finishes the host activity, closing this profile
     * screen.
     */
    private fun goToClient(profileId: String) {
        ProfileFragmentDirections
            .actionFragmentOfficeProfileToGoToOtherUserActivity(profileId = profileId, LocalUserType.CLIENT)
            .navigateWith(findNavController())
        activity?.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            (item.itemId == R.id.profile_menu_contacts) -> {
                // Before user metadata is loaded, the item is reported as unhandled by returning
                // false.
                val metadata = vm.userMetadata ?: return false
                // Each user type maps to its matching contacts use case. Because this when is an
                // expression, adding a LocalUserType value requires a new branch here.
                val contactsUsecase = when (metadata.userType) {
                    LocalUserType.CLIENT -> ContactsUsecase.CLIENT
                    LocalUserType.CAREGIVER -> ContactsUsecase.CAREGIVER
                    LocalUserType.LEAD -> ContactsUsecase.LEAD
                }
                // Opens the global contacts dialog for this profile, with no ovmCgId.
                UserGraphDirections.actionGlobalContactsDialog(
                    usecase = contactsUsecase,
                    id = metadata.profileId,
                    ovmCgId = null
                ).navigateWith(findNavController())
                true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the dialog created in initDialogs when its view goes away.
        createFailureErrorDialog?.destroy()
    }
}
