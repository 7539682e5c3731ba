/*
 * Declares the Dagger component tree that Hilt uses to inject the application, two broadcast
 * receivers, a messaging service, activities, fragments, views and ViewModels, and to supply
 * worker factories. SingletonC is the root. Each nested builder module makes one component the
 * child of whichever component installs it, and aliases that child's Builder to the matching Hilt
 * builder interface. At runtime Hilt takes a child builder through an entry point the parent
 * implements, binds the Android object, builds the child, casts it to the target's injector and
 * injects. A binding is visible in its own component and in every descendant.
 */
package com.selsano.client;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.selsano.client.di.DataModule;
import com.selsano.client.di.MiscProvider;
import com.selsano.client.di.NetworkServiceComponentsProvider;
import com.selsano.client.di.RealmProvider;
import com.selsano.client.di.SyncManagerBinder;
import com.selsano.client.di.SyncToolsProvider;
import com.selsano.client.di.navigator.VisitScreenNavigatorProvider;
import com.selsano.client.model.work.CheckInOutWorker_HiltModule;
import com.selsano.client.model.work.SignatureSignWorkerRoom_HiltModule;
import com.selsano.client.model.work.SignatureSignWorker_HiltModule;
import com.selsano.client.model.work.SignatureSkipWorker_HiltModule;
import com.selsano.client.model.work.clients.CareplanViewedWorker_HiltModule;
import com.selsano.client.model.work.tasks.TaskReportSyncWorker_HiltModule;
import com.selsano.client.model.work.tasks.TaskSyncWorker_HiltModule;
import com.selsano.client.repository.location.GeofenceBroadcastReceiver_GeneratedInjector;
import com.selsano.client.repository.location.LocationBroadcastReceiver_GeneratedInjector;
import com.selsano.client.ui.CaregiverAppViewModel_HiltModules;
import com.selsano.client.ui.CaregiverOfflineDataViewModel_HiltModules;
import com.selsano.client.ui.VivRoutingViewModel_HiltModules;
import com.selsano.client.ui.auth.AuthViewModel_HiltModules;
import com.selsano.client.ui.auth.login.LoginViewModel_HiltModules;
import com.selsano.client.ui.auth.orgs.OrganizationsViewModel_HiltModules;
import com.selsano.client.ui.auth.selector.LoginAccountTypeViewModel_HiltModules;
import com.selsano.client.ui.auth.sso.SSOAuthViewModel_HiltModules;
import com.selsano.client.ui.availability.AvailabilityViewModel_HiltModules;
import com.selsano.client.ui.booking.BookingViewModel_HiltModules;
import com.selsano.client.ui.booking.EmergencyContactViewModel_HiltModules;
import com.selsano.client.ui.booking.UpdateClientFeedViewModel_HiltModules;
import com.selsano.client.ui.booking.checkinout.signature.CheckoutSignatureViewModel_HiltModules;
import com.selsano.client.ui.booking.tasks.list.TasksViewModel_HiltModules;
import com.selsano.client.ui.booking.tasks.report.ReportTasksViewModel_HiltModules;
import com.selsano.client.ui.booking.timeline.BookingTimelineViewModel_HiltModules;
import com.selsano.client.ui.broadcasts.BroadcastViewModel_HiltModules;
import com.selsano.client.ui.careplan.chart.CareplanChartViewModel_HiltModules;
import com.selsano.client.ui.expenses.ExpenseDetailsViewModel_HiltModules;
import com.selsano.client.ui.expenses.ExpensesViewModel_HiltModules;
import com.selsano.client.ui.landing.IncompleteTaskSectionsViewModel_HiltModules;
import com.selsano.client.ui.landing.LandingPageViewModel_HiltModules;
import com.selsano.client.ui.myclients.CareplanFormViewModel_HiltModules;
import com.selsano.client.ui.myclients.ClientDetailsViewModel_HiltModules;
import com.selsano.client.ui.myclients.MyClientsViewModel_HiltModules;
import com.selsano.client.ui.schedule.viewmodel.VacationRequestViewModel_HiltModules;
import com.selsano.client.ui.selfschedule.SelfScheduleViewModel_HiltModules;
import com.selsano.client.ui.selfschedule.authhours.AuthHoursViewModel_HiltModules;
import com.selsano.client.ui.timesheet.TimesheetListViewModel_HiltModules;
import com.selsano.client.ui.timesheet.TimesheetViewModel_HiltModules;
import com.selsano.client.ui.viewmodel.LocationUpdateViewModel_HiltModules;
import com.selsano.client.ui.viewmodel.UserViewModel_HiltModules;
import com.selsano.client.ui.visits.screens.details.VisitDetailsViewModel_HiltModules;
import com.selsano.client.ui.visits.screens.respond.apply.VisitApplyViewModel_HiltModules;
import com.selsano.client.ui.visits.screens.respond.decline.VisitDeclineViewModel_HiltModules;
import com.selsano.client.ui.visits.viewmodel.AppliedVisitsViewModel_HiltModules;
import com.selsano.client.ui.visits.viewmodel.DeclinedVisitsViewModel_HiltModules;
import com.selsano.client.ui.visits.viewmodel.MyVisitsViewModel_HiltModules;
import com.selsano.client.ui.visits.viewmodel.OpenVisitsViewModel_HiltModules;
import com.selsano.family.ui.UserConfigViewModel_HiltModules;
import com.selsano.family.ui.home.HomeViewModel_HiltModules;
import com.lanvalio.core.analytics.AnalyticsViewModel_HiltModules;
import com.lanvalio.core.data.di.CoroutineScopeProvider;
import com.lanvalio.core.data.di.DataServicesProvider;
import com.lanvalio.core.data.repository.analytics.LanguageSyncWorker_HiltModule;
import com.lanvalio.core.preferences.di.PreferencesProvider;
import com.lanvalio.core.preferences.di.SharedPreferencesProvider;
import com.lanvalio.core.security.SecurityViewModel_HiltModules;
import com.lanvalio.core.security.flows.biometrics.BiometricsViewModel_HiltModules;
import com.lanvalio.core.security.flows.setup.confirm.ConfirmPinViewModel_HiltModules;
import com.lanvalio.core.security.flows.verify.VerifyPinViewModel_HiltModules;
import com.lanvalio.features.ai.ui.VivAIChatViewModel_HiltModules;
import com.lanvalio.features.forms.ui.viewmodel.FormListViewModel_HiltModules;
import com.lanvalio.features.forms.ui.viewmodel.FormSectionViewModel_HiltModules;
import com.lanvalio.features.forms.ui.viewmodel.FormSignatureViewModel_HiltModules;
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel_HiltModules;
import com.lanvalio.features.knowledgecenter.ui.article.KnowledgeCenterArticleViewModel_HiltModules;
import com.lanvalio.features.knowledgecenter.ui.articles.KnowledgeCenterArticleListViewModel_HiltModules;
import com.lanvalio.features.knowledgecenter.ui.categories.KnowledgeCenterCategoryListViewModel_HiltModules;
import com.lanvalio.features.mar.ui.viewmodel.DrugInfoViewModel_HiltModules;
import com.lanvalio.features.mar.ui.viewmodel.FollowUpViewModel_HiltModules;
import com.lanvalio.features.mar.ui.viewmodel.MedicationAdministrationViewModel_HiltModules;
import com.lanvalio.features.mar.ui.viewmodel.MedicationListViewModel_HiltModules;
import com.lanvalio.features.messages.di.MessagesProvider;
import com.lanvalio.features.messages.ui.chat.RoomDetailsViewModel_HiltModules;
import com.lanvalio.features.messages.ui.compose.ComposeOptionsViewModel_HiltModules;
import com.lanvalio.features.messages.ui.compose.dialog.ComposeContactsViewModel_HiltModules;
import com.lanvalio.features.messages.ui.counts.MessageCountsViewModel_HiltModules;
import com.lanvalio.features.messages.ui.rooms.RoomListViewModel_HiltModules;
import com.lanvalio.features.pto.ui.PTOPermissionsViewModel_HiltModules;
import com.lanvalio.features.pto.ui.dialogs.amount.AmountToUseViewModel_HiltModules;
import com.lanvalio.features.pto.ui.dialogs.location.PTOLocationEditingViewModel_HiltModules;
import com.lanvalio.features.pto.ui.dialogs.payroll.PTOPayrollBalanceEditingViewModel_HiltModules;
import com.lanvalio.features.pto.ui.dialogs.policy.PTOPolicyViewModel_HiltModules;
import com.lanvalio.features.pto.ui.dialogs.reason.PTOReasonTextEditingViewModel_HiltModules;
import com.lanvalio.features.pto.ui.dialogs.reasontype.PTOReasonTypeViewModel_HiltModules;
import com.lanvalio.features.pto.ui.editing.PTORequestEditingViewModel_HiltModules;
import com.lanvalio.features.pto.ui.list.PTOListViewModel_HiltModules;
import com.lanvalio.features.shared.PermissionsViewModel_HiltModules;
import com.lanvalio.features.shared.ui.base.LockableViewModel_HiltModules;
import com.lanvalio.features.shared.ui.custom.datetimepicker.VivDateTimePickerViewModel_HiltModules;
import com.lanvalio.features.shared.ui.settings.SettingsViewModel_HiltModules;
import com.lanvalio.features.shared.ui.settings.language.LanguageViewModel_HiltModules;
import com.lanvalio.features.shared.ui.settings.resetpassword.ResetPasswordViewModel_HiltModules;
import com.lanvalio.features.shared.ui.settings.troubleshooting.TroubleshootingViewModel_HiltModules;
import com.lanvalio.office.ui.AdminPermissionsViewModel_HiltModules;
import com.lanvalio.office.ui.AttributesViewModel_HiltModules;
import com.lanvalio.office.ui.OfficeAppViewModel_HiltModules;
import com.lanvalio.office.ui.centralschedule.CentralScheduleViewModel_HiltModules;
import com.lanvalio.office.ui.contacts.ContactsViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.search.caregiver.CaregiverSearchViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.search.client.ClientSearchViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.addresses.EditVisitAddressViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.attributes.VisitTypesViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.premium.rate.EditPremiumRateViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons.EditPremiumReasonsViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.rate.EditRateViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.ratetype.EditRateTypeViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.recurrence.EditRecurringVisitsViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.edit.repeat.VisitRepeatBehaviorViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.warnings.authorization.AuthorizationLimitViolationsViewModel_HiltModules;
import com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant.VariantVisitWarningViewModel_HiltModules;
import com.lanvalio.office.ui.forms.DocumentsViewModel_HiltModules;
import com.lanvalio.office.ui.leads.CreateLeadViewModel_HiltModules;
import com.lanvalio.office.ui.leads.dialog.address.AddressSearchViewModel_HiltModules;
import com.lanvalio.office.ui.leads.dialog.referrer.ReferrerOrganizationSearchViewModel_HiltModules;
import com.lanvalio.office.ui.leads.dialog.referrer.ReferrerSearchViewModel_HiltModules;
import com.lanvalio.office.ui.messages.MessagesViewModel_HiltModules;
import com.lanvalio.office.ui.messages.central.CentralMessagesViewModel_HiltModules;
import com.lanvalio.office.ui.messages.chat.ChatRoomsViewModel_HiltModules;
import com.lanvalio.office.ui.messages.chat.ChatViewModel_HiltModules;
import com.lanvalio.office.ui.messages.chat.OfficeChatViewModel_HiltModules;
import com.lanvalio.office.ui.messages.unicom.UnicomContactsViewModel_HiltModules;
import com.lanvalio.office.ui.messages.unicom.UnicomViewModel_HiltModules;
import com.lanvalio.office.ui.notes.NoteEditViewModel_HiltModules;
import com.lanvalio.office.ui.notes.NotesViewModel_HiltModules;
import com.lanvalio.office.ui.notes.ReporterSearchViewModel_HiltModules;
import com.lanvalio.office.ui.schedule.evv.details.EVVDetailsViewModel_HiltModules;
import com.lanvalio.office.ui.schedule.evv.details.reason.EVVEditReasonViewModel_HiltModules;
import com.lanvalio.office.ui.schedule.evv.reasons.EVVReasonsViewModel_HiltModules;
import com.lanvalio.office.ui.schedule.evv.warnings.EVVWarningsViewModel_HiltModules;
import com.lanvalio.office.ui.search.UserSearchViewModel_HiltModules;
import com.lanvalio.office.ui.visits.cancel.CancelVisitViewModel_HiltModules;
import com.lanvalio.office.ui.visits.editing.VisitEditingViewModel_HiltModules;
import com.lanvalio.office.ui.visits.editing.reason.VisitEditReasonViewModel_HiltModules;
import com.lanvalio.office.ui.visits.ovm.details.CaregiverSuggestionDetailsViewModel_HiltModules;
import com.lanvalio.office.ui.visits.ovm.suggestions.CaregiverSuggestionsViewModel_HiltModules;
import com.lanvalio.office.ui.visits.schedule.ScheduleViewModel_HiltModules;
import com.lanvalio.office.ui.visits.warnings.WarningsReportViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder type only. Every member is a static nested component or module, so code reaches the tree
 * through names such as VivApplication_HiltComponents.SingletonC. The components refer to one
 * another by name, for example FragmentC installs ViewWithFragmentCBuilderModule, and those
 * references resolve inside this one class. Moving a nested type out means updating every module
 * annotation that names it.
 */
public final class VivApplication_HiltComponents {
  /**
   * Private, so no holder instance can exist. Nothing here keeps per-instance state. Each
   * component is obtained through its builder, or as the root, and never through this class.
   */
  private VivApplication_HiltComponents() {
  }

  /**
   * Innermost component, made a child of FragmentC by ViewWithFragmentCBuilderModule, for views
   * that need bindings from the fragment that holds them. It can resolve any binding of FragmentC,
   * ActivityC, ActivityRetainedC and SingletonC. It implements no view injector, so Hilt casts no
   * view to it as things stand. It installs no module and declares no scope, so any scoped object
   * it hands out belongs to one of its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder that FragmentC hands out through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     * ViewWithFragmentComponentBuilder lets Hilt bind the View instance before build(), so each
     * such view gets its own ViewWithFragmentC under the FragmentC of its fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, made a child of ActivityC by FragmentCBuilderModule, so a fragment
   * sees its activity's bindings and everything above them. Each *_GeneratedInjector interface
   * adds the inject method for one fragment or dialog type. Hilt casts the built FragmentC to that
   * interface, so a fragment marked for injection but absent from this list fails the cast at
   * runtime. For example, LoginFragment reaches ActivityC through its host activity, gets
   * FragmentC.Builder from it, binds itself, builds, and calls the method declared by
   * LoginFragment_GeneratedInjector.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
      }
  )
  public abstract static class FragmentC implements com.selsano.client.ui.RoutingFragment_GeneratedInjector,
      com.selsano.client.ui.auth.TwoFactorAuthFragment_GeneratedInjector,
      com.selsano.client.ui.auth.login.LoginFragment_GeneratedInjector,
      com.selsano.client.ui.auth.orgs.OrganizationsFragment_GeneratedInjector,
      com.selsano.client.ui.auth.selector.LoginAccountTypeSelectorDialogFragment_GeneratedInjector,
      com.selsano.client.ui.auth.sso.SSOAuthDialog_GeneratedInjector,
      com.selsano.client.ui.availability.AvailabilityFragment_GeneratedInjector,
      com.selsano.client.ui.booking.BookingDetailsFragment_GeneratedInjector,
      com.selsano.client.ui.booking.BookingFragment_GeneratedInjector,
      com.selsano.client.ui.booking.UpdateClientFeedFragment_GeneratedInjector,
      com.selsano.client.ui.booking.checkinout.signature.CheckoutSignatureFragment_GeneratedInjector,
      com.selsano.client.ui.booking.mar.VisitMedicationsFragment_GeneratedInjector,
      com.selsano.client.ui.booking.tasks.TaskDurationDialog_GeneratedInjector,
      com.selsano.client.ui.booking.tasks.list.TasksFragment_GeneratedInjector,
      com.selsano.client.ui.booking.tasks.report.ReportTasksFragment_GeneratedInjector,
      com.selsano.client.ui.booking.timeline.BookingTimelineFragment_GeneratedInjector,
      com.selsano.client.ui.careplan.chart.CareplanChartFragment_GeneratedInjector,
      com.selsano.client.ui.dialogs.EmergencyContactsDialog_GeneratedInjector,
      com.selsano.client.ui.dialogs.RateDayDialog_GeneratedInjector,
      com.selsano.client.ui.expenses.ExpensesDetailsFragment_GeneratedInjector,
      com.selsano.client.ui.expenses.ExpensesFragment_GeneratedInjector,
      com.selsano.client.ui.landing.fragment.LandingFragment_GeneratedInjector,
      com.selsano.client.ui.myclients.CareplanFormFragment_GeneratedInjector,
      com.selsano.client.ui.myclients.ClientDetailsFragment_GeneratedInjector,
      com.selsano.client.ui.myclients.MyClientsListFragment_GeneratedInjector,
      com.selsano.client.ui.schedule.VacationRequestFragment_GeneratedInjector,
      com.selsano.client.ui.selfschedule.SelfScheduleFragment_GeneratedInjector,
      com.selsano.client.ui.selfschedule.authhours.SelfScheduleAuthFragment_GeneratedInjector,
      com.selsano.client.ui.timesheet.TimesheetFragment_GeneratedInjector,
      com.selsano.client.ui.timesheet.TimesheetListFragment_GeneratedInjector,
      com.selsano.client.ui.visits.VisitCalendarFragment_GeneratedInjector,
      com.selsano.client.ui.visits.screens.applied.AppliedVisitsFragment_GeneratedInjector,
      com.selsano.client.ui.visits.screens.declined.DeclinedVisitsFragment_GeneratedInjector,
      com.selsano.client.ui.visits.screens.details.VisitDetailsFragment_GeneratedInjector,
      com.selsano.client.ui.visits.screens.myvisits.MyVisitsFragment_GeneratedInjector,
      com.selsano.client.ui.visits.screens.open.OpenVisitsFragment_GeneratedInjector,
      com.selsano.client.ui.visits.screens.open.filter.OpenVisitsFilterDialog_GeneratedInjector,
      com.selsano.client.ui.visits.screens.respond.apply.VisitApplyBottomSheetDialog_GeneratedInjector,
      com.selsano.client.ui.visits.screens.respond.decline.VisitDeclineBottomSheetDialog_GeneratedInjector,
      com.selsano.family.ui.PaymentWebviewFragment_GeneratedInjector,
      com.selsano.family.ui.details.AgendaDetailsFragment_GeneratedInjector,
      com.selsano.family.ui.home.HomeFragment_GeneratedInjector,
      com.lanvalio.core.security.flows.biometrics.BiometricsFragment_GeneratedInjector,
      com.lanvalio.core.security.flows.setup.confirm.ConfirmPinFragment_GeneratedInjector,
      com.lanvalio.core.security.flows.verify.VerifyPinFragment_GeneratedInjector,
      com.lanvalio.features.ai.ui.VivAIChatFragment_GeneratedInjector,
      com.lanvalio.features.chat.ui.ChatContactsFragment_GeneratedInjector,
      com.lanvalio.features.chat.ui.ChatRecentRoomsFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormDetailsFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormListFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormReviewFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormSectionDetailsFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormSignatureFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormSignatureNameFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.address.AddressSearchFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.goal.FormGoalEditFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.icd10.FormICD10CodeEditFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.icd10.ICD10CodeSearchFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.medication.FormMedicationOptionEditFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.medication.MedicationSearchFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.person.PersonSearchFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.referrer.ReferrerOrganizationSearchFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.referrer.ReferrerSearchFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.task.FormTaskEditFragment_GeneratedInjector,
      com.lanvalio.features.forms.ui.viewholder.task.TaskSearchFragment_GeneratedInjector,
      com.lanvalio.features.knowledgecenter.ui.article.KnowledgeCenterArticleFragment_GeneratedInjector,
      com.lanvalio.features.knowledgecenter.ui.articles.KnowledgeCenterArticleListFragment_GeneratedInjector,
      com.lanvalio.features.knowledgecenter.ui.categories.KnowledgeCenterCategoryListFragment_GeneratedInjector,
      com.lanvalio.features.mar.ui.fragment.DrugInfoFragment_GeneratedInjector,
      com.lanvalio.features.mar.ui.fragment.MedicationAdministrationFragment_GeneratedInjector,
      com.lanvalio.features.mar.ui.fragment.dialog.FollowUpDialogFragment_GeneratedInjector,
      com.lanvalio.features.messages.ui.chat.RoomDetailsFragment_GeneratedInjector,
      com.lanvalio.features.messages.ui.compose.ComposeTypesFragment_GeneratedInjector,
      com.lanvalio.features.messages.ui.compose.dialog.ComposeContactsDialogFragment_GeneratedInjector,
      com.lanvalio.features.messages.ui.rooms.RoomListFragment_GeneratedInjector,
      com.lanvalio.features.pto.ui.dialogs.amount.AmountToUseDialog_GeneratedInjector,
      com.lanvalio.features.pto.ui.dialogs.location.PTOLocationEditingDialog_GeneratedInjector,
      com.lanvalio.features.pto.ui.dialogs.payroll.PTOPayrollBalanceEditingDialog_GeneratedInjector,
      com.lanvalio.features.pto.ui.dialogs.policy.PTOPolicyBottomSheetDialog_GeneratedInjector,
      com.lanvalio.features.pto.ui.dialogs.reason.PTOReasonTextEditingDialog_GeneratedInjector,
      com.lanvalio.features.pto.ui.dialogs.reasontype.PTOReasonTypeDialog_GeneratedInjector,
      com.lanvalio.features.pto.ui.editing.PTORequestEditingFragment_GeneratedInjector,
      com.lanvalio.features.pto.ui.list.PTOListFragment_GeneratedInjector,
      com.lanvalio.features.shared.ui.custom.datetimepicker.VivDateTimePicker_GeneratedInjector,
      com.lanvalio.features.shared.ui.settings.SettingsFragment_GeneratedInjector,
      com.lanvalio.features.shared.ui.settings.language.LanguageDialogFragment_GeneratedInjector,
      com.lanvalio.features.shared.ui.settings.resetpassword.ResetPasswordDialog_GeneratedInjector,
      com.lanvalio.features.shared.ui.settings.troubleshooting.TroubleshootingFragment_GeneratedInjector,
      com.lanvalio.office.ui.centralschedule.CentralScheduleFilterDialogFragment_GeneratedInjector,
      com.lanvalio.office.ui.centralschedule.CentralScheduleFragment_GeneratedInjector,
      com.lanvalio.office.ui.contacts.ContactsDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.schedule.ScheduleVisitsFilterDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.search.caregiver.CaregiverSearchBottomSheetDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.search.client.ClientSearchBottomSheetDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.addresses.EditVisitAddressDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.attributes.VisitTypesDialogFragment_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.premium.rate.EditPremiumRateDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons.EditPremiumReasonsDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.rate.EditRateDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.ratetype.EditRateTypeDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.recurrence.EditVisitRecurrenceDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.edit.repeat.VisitRepeatBehaviorBottomSheetDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.warnings.authorization.AuthorizationLimitViolationsDialog_GeneratedInjector,
      com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant.VariantVisitWarningDialog_GeneratedInjector,
      com.lanvalio.office.ui.forms.DocumentsFragment_GeneratedInjector,
      com.lanvalio.office.ui.leads.CreateLeadFragment_GeneratedInjector,
      com.lanvalio.office.ui.leads.dialog.address.AddressSearchDialog_GeneratedInjector,
      com.lanvalio.office.ui.leads.dialog.referrer.ReferrerOrganizationSearchDialog_GeneratedInjector,
      com.lanvalio.office.ui.leads.dialog.referrer.ReferrerSearchDialog_GeneratedInjector,
      com.lanvalio.office.ui.messages.MessagesFragment_GeneratedInjector,
      com.lanvalio.office.ui.messages.central.CentralMessagesFragment_GeneratedInjector,
      com.lanvalio.office.ui.messages.chat.ChatFragment_GeneratedInjector,
      com.lanvalio.office.ui.messages.chat.ChatRoomsFragment_GeneratedInjector,
      com.lanvalio.office.ui.messages.chat.OfficeChatFragment_GeneratedInjector,
      com.lanvalio.office.ui.messages.unicom.UnicomContactsFragment_GeneratedInjector,
      com.lanvalio.office.ui.messages.unicom.UnicomFragment_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteCategoriesDialog_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteDetailsFragment_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteEditFragment_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteMethodDialog_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteRelatedToDialog_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteReporterDialog_GeneratedInjector,
      com.lanvalio.office.ui.notes.NoteTextDialog_GeneratedInjector,
      com.lanvalio.office.ui.notes.NotesFragment_GeneratedInjector,
      com.lanvalio.office.ui.profile.ProfileFragment_GeneratedInjector,
      com.lanvalio.office.ui.schedule.evv.details.EVVDetailsFragment_GeneratedInjector,
      com.lanvalio.office.ui.schedule.evv.reasons.EVVReasonsBottomSheetDialogFragment_GeneratedInjector,
      com.lanvalio.office.ui.schedule.evv.warnings.EVVWarningsFragment_GeneratedInjector,
      com.lanvalio.office.ui.search.UserSearchFragment_GeneratedInjector,
      com.lanvalio.office.ui.visits.cancel.CancelVisitDialog_GeneratedInjector,
      com.lanvalio.office.ui.visits.editing.VisitEditingFragment_GeneratedInjector,
      com.lanvalio.office.ui.visits.ovm.details.CaregiverSuggestionDetailsFragment_GeneratedInjector,
      com.lanvalio.office.ui.visits.ovm.suggestions.CaregiverSuggestionsFragment_GeneratedInjector,
      com.lanvalio.office.ui.visits.schedule.ScheduleFragment_GeneratedInjector,
      com.lanvalio.office.ui.visits.warnings.WarningsReportFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that FragmentComponentManager gets from ActivityC through
    // FragmentComponentBuilderEntryPoint. FragmentComponentBuilder supplies fragment(Fragment) for
    // binding the instance, so each fragment instance is built its own FragmentC. Two fragments in
    // one activity share ActivityC but never a FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component for views that need only activity-level bindings. ViewCBuilderModule makes
   * it a child of ActivityC, so it can't see any FragmentC binding, unlike ViewWithFragmentC.
   * DatePickerView is the only view type it injects: Hilt casts the built ViewC to
   * DatePickerView_GeneratedInjector and calls its inject method. It installs no module and
   * declares no scope.
   */
  @Subcomponent
  public abstract static class ViewC implements com.lanvalio.features.shared.ui.custom.calendar.DatePickerView_GeneratedInjector,
      ViewComponent, GeneratedComponent {
    /**
     * Builder that ViewComponentManager takes from ActivityC through
     * ViewComponentBuilderEntryPoint. ViewComponentBuilder binds the View instance, so each
     * injected view gets a fresh ViewC under its activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component built once per Hilt ViewModel, made a child of ActivityRetainedC by
   * ViewModelCBuilderModule. Each *_HiltModules.BindsModule listed adds one ViewModel's provider
   * to the map that ViewModelFactoriesEntryPoint exposes.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule declares that map so it exists even when
   * empty. A ViewModel can use bindings from ActivityRetainedC and SingletonC but none from an
   * activity or fragment. Two imports would share the simple name UserViewModel_HiltModules, so
   * the office one is written with its full package, which keeps both entries.
   */
  @Subcomponent(
      modules = {
          AddressSearchViewModel_HiltModules.BindsModule.class,
          AdminPermissionsViewModel_HiltModules.BindsModule.class,
          AmountToUseViewModel_HiltModules.BindsModule.class,
          AnalyticsViewModel_HiltModules.BindsModule.class,
          AppliedVisitsViewModel_HiltModules.BindsModule.class,
          AttributesViewModel_HiltModules.BindsModule.class,
          AuthHoursViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          AuthorizationLimitViolationsViewModel_HiltModules.BindsModule.class,
          AvailabilityViewModel_HiltModules.BindsModule.class,
          BiometricsViewModel_HiltModules.BindsModule.class,
          BookingTimelineViewModel_HiltModules.BindsModule.class,
          BookingViewModel_HiltModules.BindsModule.class,
          BroadcastViewModel_HiltModules.BindsModule.class,
          CancelVisitViewModel_HiltModules.BindsModule.class,
          CaregiverAppViewModel_HiltModules.BindsModule.class,
          CaregiverOfflineDataViewModel_HiltModules.BindsModule.class,
          CaregiverSearchViewModel_HiltModules.BindsModule.class,
          CaregiverSuggestionDetailsViewModel_HiltModules.BindsModule.class,
          CaregiverSuggestionsViewModel_HiltModules.BindsModule.class,
          CareplanChartViewModel_HiltModules.BindsModule.class,
          CareplanFormViewModel_HiltModules.BindsModule.class,
          CentralMessagesViewModel_HiltModules.BindsModule.class,
          CentralScheduleViewModel_HiltModules.BindsModule.class,
          ChatRoomsViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CheckoutSignatureViewModel_HiltModules.BindsModule.class,
          ClientDetailsViewModel_HiltModules.BindsModule.class,
          ClientSearchViewModel_HiltModules.BindsModule.class,
          ComposeContactsViewModel_HiltModules.BindsModule.class,
          ComposeOptionsViewModel_HiltModules.BindsModule.class,
          ConfirmPinViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          CreateLeadViewModel_HiltModules.BindsModule.class,
          DeclinedVisitsViewModel_HiltModules.BindsModule.class,
          DocumentsViewModel_HiltModules.BindsModule.class,
          DrugInfoViewModel_HiltModules.BindsModule.class,
          EVVDetailsViewModel_HiltModules.BindsModule.class,
          EVVEditReasonViewModel_HiltModules.BindsModule.class,
          EVVReasonsViewModel_HiltModules.BindsModule.class,
          EVVWarningsViewModel_HiltModules.BindsModule.class,
          EditPremiumRateViewModel_HiltModules.BindsModule.class,
          EditPremiumReasonsViewModel_HiltModules.BindsModule.class,
          EditRateTypeViewModel_HiltModules.BindsModule.class,
          EditRateViewModel_HiltModules.BindsModule.class,
          EditRecurringVisitsViewModel_HiltModules.BindsModule.class,
          EditVisitAddressViewModel_HiltModules.BindsModule.class,
          EmergencyContactViewModel_HiltModules.BindsModule.class,
          ExpenseDetailsViewModel_HiltModules.BindsModule.class,
          ExpensesViewModel_HiltModules.BindsModule.class,
          FollowUpViewModel_HiltModules.BindsModule.class,
          FormListViewModel_HiltModules.BindsModule.class,
          FormSectionViewModel_HiltModules.BindsModule.class,
          FormSignatureViewModel_HiltModules.BindsModule.class,
          FormViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IncompleteTaskSectionsViewModel_HiltModules.BindsModule.class,
          KnowledgeCenterArticleListViewModel_HiltModules.BindsModule.class,
          KnowledgeCenterArticleViewModel_HiltModules.BindsModule.class,
          KnowledgeCenterCategoryListViewModel_HiltModules.BindsModule.class,
          LandingPageViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LocationUpdateViewModel_HiltModules.BindsModule.class,
          LockableViewModel_HiltModules.BindsModule.class,
          LoginAccountTypeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MedicationAdministrationViewModel_HiltModules.BindsModule.class,
          MedicationListViewModel_HiltModules.BindsModule.class,
          MessageCountsViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          MyClientsViewModel_HiltModules.BindsModule.class,
          MyVisitsViewModel_HiltModules.BindsModule.class,
          NoteEditViewModel_HiltModules.BindsModule.class,
          NotesViewModel_HiltModules.BindsModule.class,
          OfficeAppViewModel_HiltModules.BindsModule.class,
          OfficeChatViewModel_HiltModules.BindsModule.class,
          OpenVisitsViewModel_HiltModules.BindsModule.class,
          OrganizationsViewModel_HiltModules.BindsModule.class,
          PTOListViewModel_HiltModules.BindsModule.class,
          PTOLocationEditingViewModel_HiltModules.BindsModule.class,
          PTOPayrollBalanceEditingViewModel_HiltModules.BindsModule.class,
          PTOPermissionsViewModel_HiltModules.BindsModule.class,
          PTOPolicyViewModel_HiltModules.BindsModule.class,
          PTOReasonTextEditingViewModel_HiltModules.BindsModule.class,
          PTOReasonTypeViewModel_HiltModules.BindsModule.class,
          PTORequestEditingViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class,
          ReferrerOrganizationSearchViewModel_HiltModules.BindsModule.class,
          ReferrerSearchViewModel_HiltModules.BindsModule.class,
          ReportTasksViewModel_HiltModules.BindsModule.class,
          ReporterSearchViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          RoomDetailsViewModel_HiltModules.BindsModule.class,
          RoomListViewModel_HiltModules.BindsModule.class,
          SSOAuthViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          SelfScheduleViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TasksViewModel_HiltModules.BindsModule.class,
          TimesheetListViewModel_HiltModules.BindsModule.class,
          TimesheetViewModel_HiltModules.BindsModule.class,
          TroubleshootingViewModel_HiltModules.BindsModule.class,
          UnicomContactsViewModel_HiltModules.BindsModule.class,
          UnicomViewModel_HiltModules.BindsModule.class,
          UpdateClientFeedViewModel_HiltModules.BindsModule.class,
          UserConfigViewModel_HiltModules.BindsModule.class,
          UserSearchViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          com.lanvalio.office.ui.UserViewModel_HiltModules.BindsModule.class,
          VacationRequestViewModel_HiltModules.BindsModule.class,
          VariantVisitWarningViewModel_HiltModules.BindsModule.class,
          VerifyPinViewModel_HiltModules.BindsModule.class,
          VisitApplyViewModel_HiltModules.BindsModule.class,
          VisitDeclineViewModel_HiltModules.BindsModule.class,
          VisitDetailsViewModel_HiltModules.BindsModule.class,
          VisitEditReasonViewModel_HiltModules.BindsModule.class,
          VisitEditingViewModel_HiltModules.BindsModule.class,
          VisitRepeatBehaviorViewModel_HiltModules.BindsModule.class,
          VisitTypesViewModel_HiltModules.BindsModule.class,
          VivAIChatViewModel_HiltModules.BindsModule.class,
          VivDateTimePickerViewModel_HiltModules.BindsModule.class,
          VivRoutingViewModel_HiltModules.BindsModule.class,
          WarningsReportViewModel_HiltModules.BindsModule.class,
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder the Hilt ViewModel factory calls for each requested class whose key it finds.
    // ViewModelComponentBuilder takes that ViewModel's SavedStateHandle and lifecycle, so every
    // such ViewModel gets its own ViewModelC. The factory then reads the provider map from the
    // built component. A key with no matching BindsModule entry fails at that lookup. A
    // BindsModule entry with no key is never reached, because the factory hands such classes to
    // its delegate instead.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, made a child of ActivityRetainedC by ActivityCBuilderModule. It
   * installs FragmentCBuilderModule and ViewCBuilderModule, making it the parent of FragmentC and
   * ViewC. HiltWrapper_ActivityModule derives further activity bindings, such as FragmentActivity,
   * from the Activity the builder binds. HiltWrapper_DefaultViewModelFactories_ActivityModule
   * declares the set that DefaultViewModelFactories reads. As with fragments, Hilt casts the built
   * ActivityC to the activity's *_GeneratedInjector, so an injected activity must appear in this
   * list.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
      }
  )
  public abstract static class ActivityC implements com.selsano.client.ui.CaregiverMainActivity_GeneratedInjector,
      com.selsano.client.ui.VivActivity_GeneratedInjector,
      com.selsano.client.ui.auth.AuthActivity_GeneratedInjector,
      com.selsano.client.ui.booking.checkinout.signature.BookingSignatureActivity_GeneratedInjector,
      com.selsano.client.ui.careplan.CareplanActivity_GeneratedInjector,
      com.selsano.client.ui.careplan.CareplanChartActivity_GeneratedInjector,
      com.selsano.client.ui.landing.fragment.IncompleteTasksBookingListActivity_GeneratedInjector,
      com.selsano.family.ui.FamilyAppActivity_GeneratedInjector,
      com.lanvalio.core.security.SecurityActivity_GeneratedInjector,
      com.lanvalio.features.chat.ui.ChatMessagesActivity_GeneratedInjector,
      com.lanvalio.features.chat.ui.ChatRoomListActivity_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormActivity_GeneratedInjector,
      com.lanvalio.features.forms.ui.FormSigningActivity_GeneratedInjector,
      com.lanvalio.features.shared.ui.activity.WebViewActivity_GeneratedInjector,
      com.lanvalio.features.shared.ui.base.LegacyLockableActivity_GeneratedInjector,
      com.lanvalio.office.ui.OfficeAppActivity_GeneratedInjector,
      com.lanvalio.office.ui.UserActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that ActivityRetainedC hands to ActivityComponentManager through
    // ActivityComponentBuilderEntryPoint; ActivityComponentBuilder binds the Activity instance.
    // The retained parent outlives configuration changes and ActivityC doesn't. So a rotated
    // activity gets a new ActivityC under the same ActivityRetainedC: its activity-level objects
    // are rebuilt while its retained objects are reused.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component kept across configuration changes of one activity. ActivityCBuilderModule and
   * ViewModelCBuilderModule make it the parent of both ActivityC and ViewModelC. Each
   * *_HiltModules.KeyModule adds one ViewModel's key to the key set. Because ActivityC and
   * FragmentC descend from here, the default factories they expose can read that set. For example,
   * a request for LoginViewModel finds its key, so the factory builds a ViewModelC and takes
   * LoginViewModel's provider from its map. A request for an unlisted class goes to the delegate
   * factory.
   */
  @Subcomponent(
      modules = {
          AddressSearchViewModel_HiltModules.KeyModule.class,
          AdminPermissionsViewModel_HiltModules.KeyModule.class,
          AmountToUseViewModel_HiltModules.KeyModule.class,
          AnalyticsViewModel_HiltModules.KeyModule.class,
          AppliedVisitsViewModel_HiltModules.KeyModule.class,
          AttributesViewModel_HiltModules.KeyModule.class,
          AuthHoursViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          AuthorizationLimitViolationsViewModel_HiltModules.KeyModule.class,
          AvailabilityViewModel_HiltModules.KeyModule.class,
          BiometricsViewModel_HiltModules.KeyModule.class,
          BookingTimelineViewModel_HiltModules.KeyModule.class,
          BookingViewModel_HiltModules.KeyModule.class,
          BroadcastViewModel_HiltModules.KeyModule.class,
          CancelVisitViewModel_HiltModules.KeyModule.class,
          CaregiverAppViewModel_HiltModules.KeyModule.class,
          CaregiverOfflineDataViewModel_HiltModules.KeyModule.class,
          CaregiverSearchViewModel_HiltModules.KeyModule.class,
          CaregiverSuggestionDetailsViewModel_HiltModules.KeyModule.class,
          CaregiverSuggestionsViewModel_HiltModules.KeyModule.class,
          CareplanChartViewModel_HiltModules.KeyModule.class,
          CareplanFormViewModel_HiltModules.KeyModule.class,
          CentralMessagesViewModel_HiltModules.KeyModule.class,
          CentralScheduleViewModel_HiltModules.KeyModule.class,
          ChatRoomsViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CheckoutSignatureViewModel_HiltModules.KeyModule.class,
          ClientDetailsViewModel_HiltModules.KeyModule.class,
          ClientSearchViewModel_HiltModules.KeyModule.class,
          ComposeContactsViewModel_HiltModules.KeyModule.class,
          ComposeOptionsViewModel_HiltModules.KeyModule.class,
          ConfirmPinViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          CreateLeadViewModel_HiltModules.KeyModule.class,
          DeclinedVisitsViewModel_HiltModules.KeyModule.class,
          DocumentsViewModel_HiltModules.KeyModule.class,
          DrugInfoViewModel_HiltModules.KeyModule.class,
          EVVDetailsViewModel_HiltModules.KeyModule.class,
          EVVEditReasonViewModel_HiltModules.KeyModule.class,
          EVVReasonsViewModel_HiltModules.KeyModule.class,
          EVVWarningsViewModel_HiltModules.KeyModule.class,
          EditPremiumRateViewModel_HiltModules.KeyModule.class,
          EditPremiumReasonsViewModel_HiltModules.KeyModule.class,
          EditRateTypeViewModel_HiltModules.KeyModule.class,
          EditRateViewModel_HiltModules.KeyModule.class,
          EditRecurringVisitsViewModel_HiltModules.KeyModule.class,
          EditVisitAddressViewModel_HiltModules.KeyModule.class,
          EmergencyContactViewModel_HiltModules.KeyModule.class,
          ExpenseDetailsViewModel_HiltModules.KeyModule.class,
          ExpensesViewModel_HiltModules.KeyModule.class,
          FollowUpViewModel_HiltModules.KeyModule.class,
          FormListViewModel_HiltModules.KeyModule.class,
          FormSectionViewModel_HiltModules.KeyModule.class,
          FormSignatureViewModel_HiltModules.KeyModule.class,
          FormViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IncompleteTaskSectionsViewModel_HiltModules.KeyModule.class,
          KnowledgeCenterArticleListViewModel_HiltModules.KeyModule.class,
          KnowledgeCenterArticleViewModel_HiltModules.KeyModule.class,
          KnowledgeCenterCategoryListViewModel_HiltModules.KeyModule.class,
          LandingPageViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LocationUpdateViewModel_HiltModules.KeyModule.class,
          LockableViewModel_HiltModules.KeyModule.class,
          LoginAccountTypeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MedicationAdministrationViewModel_HiltModules.KeyModule.class,
          MedicationListViewModel_HiltModules.KeyModule.class,
          MessageCountsViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          MyClientsViewModel_HiltModules.KeyModule.class,
          MyVisitsViewModel_HiltModules.KeyModule.class,
          NoteEditViewModel_HiltModules.KeyModule.class,
          NotesViewModel_HiltModules.KeyModule.class,
          OfficeAppViewModel_HiltModules.KeyModule.class,
          OfficeChatViewModel_HiltModules.KeyModule.class,
          OpenVisitsViewModel_HiltModules.KeyModule.class,
          OrganizationsViewModel_HiltModules.KeyModule.class,
          PTOListViewModel_HiltModules.KeyModule.class,
          PTOLocationEditingViewModel_HiltModules.KeyModule.class,
          PTOPayrollBalanceEditingViewModel_HiltModules.KeyModule.class,
          PTOPermissionsViewModel_HiltModules.KeyModule.class,
          PTOPolicyViewModel_HiltModules.KeyModule.class,
          PTOReasonTextEditingViewModel_HiltModules.KeyModule.class,
          PTOReasonTypeViewModel_HiltModules.KeyModule.class,
          PTORequestEditingViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class,
          ReferrerOrganizationSearchViewModel_HiltModules.KeyModule.class,
          ReferrerSearchViewModel_HiltModules.KeyModule.class,
          ReportTasksViewModel_HiltModules.KeyModule.class,
          ReporterSearchViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          RoomDetailsViewModel_HiltModules.KeyModule.class,
          RoomListViewModel_HiltModules.KeyModule.class,
          SSOAuthViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          SelfScheduleViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TasksViewModel_HiltModules.KeyModule.class,
          TimesheetListViewModel_HiltModules.KeyModule.class,
          TimesheetViewModel_HiltModules.KeyModule.class,
          TroubleshootingViewModel_HiltModules.KeyModule.class,
          UnicomContactsViewModel_HiltModules.KeyModule.class,
          UnicomViewModel_HiltModules.KeyModule.class,
          UpdateClientFeedViewModel_HiltModules.KeyModule.class,
          UserConfigViewModel_HiltModules.KeyModule.class,
          UserSearchViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          com.lanvalio.office.ui.UserViewModel_HiltModules.KeyModule.class,
          VacationRequestViewModel_HiltModules.KeyModule.class,
          VariantVisitWarningViewModel_HiltModules.KeyModule.class,
          VerifyPinViewModel_HiltModules.KeyModule.class,
          VisitApplyViewModel_HiltModules.KeyModule.class,
          VisitDeclineViewModel_HiltModules.KeyModule.class,
          VisitDetailsViewModel_HiltModules.KeyModule.class,
          VisitEditReasonViewModel_HiltModules.KeyModule.class,
          VisitEditingViewModel_HiltModules.KeyModule.class,
          VisitRepeatBehaviorViewModel_HiltModules.KeyModule.class,
          VisitTypesViewModel_HiltModules.KeyModule.class,
          VivAIChatViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          VivDateTimePickerViewModel_HiltModules.KeyModule.class,
          VivRoutingViewModel_HiltModules.KeyModule.class,
          WarningsReportViewModel_HiltModules.KeyModule.class,
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder that SingletonC hands out through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint. The
    // @ActivityRetainedScoped annotation lets bindings with that scope be created once per
    // retained component, then reused by every ActivityC and ViewModelC built under it. The
    // lifecycle module and HiltWrapper_SavedStateHandleModule, listed among the key modules,
    // supply the retained lifecycle and saved-state bindings. The lifecycle entry point lets the
    // manager reach that lifecycle when the retained component is cleared.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, made a child of SingletonC by ServiceCBuilderModule, so a service sees
   * only application-level bindings. VivMessagingService is the only service injected from here.
   * Its injector is named without an import, so it resolves in this class's own package. It
   * installs no module and declares no scope.
   */
  @Subcomponent
  public abstract static class ServiceC implements VivMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Builder that ServiceComponentManager takes from SingletonC through
     * ServiceComponentBuilderEntryPoint. ServiceComponentBuilder binds the Service instance, so
     * each service instance gets its own ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CareplanViewedWorker_HiltModule.class,
          CheckInOutWorker_HiltModule.class,
          CoroutineScopeProvider.class,
          DataModule.class,
          DataServicesProvider.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LanguageSyncWorker_HiltModule.class,
          MessagesProvider.class,
          MiscProvider.class,
          NetworkServiceComponentsProvider.class,
          PreferencesProvider.class,
          RealmProvider.class,
          SharedPreferencesProvider.class,
          SignatureSignWorkerRoom_HiltModule.class,
          SignatureSignWorker_HiltModule.class,
          SignatureSkipWorker_HiltModule.class,
          SyncManagerBinder.class,
          SyncToolsProvider.class,
          TaskReportSyncWorker_HiltModule.class,
          TaskSyncWorker_HiltModule.class,
          VisitScreenNavigatorProvider.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC implements VivApplication_GeneratedInjector,
      GeofenceBroadcastReceiver_GeneratedInjector,
      LocationBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Names ViewWithFragmentC as a subcomponent of whichever component installs this module, here
   * FragmentC. That listing alone creates the parent link; no field or constructor is involved.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child. Every fragment component built later
   * therefore shares the bindings of the activity component it was built from, and fragments of
   * two activities never share a parent.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder as FragmentComponentBuilder. FragmentComponentManager asks only
     * for that Hilt interface through FragmentComponentBuilderEntryPoint, so this alias is the
     * single link between the manager and FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so ViewC is a sibling of FragmentC rather than its child. That is
   * why views built from it never see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder, the type that ViewComponentManager requests
     * through the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, so ViewModelC hangs off the retained component.
   * A ViewModel therefore can't depend on any object that is rebuilt with the activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder. The Hilt ViewModel factory reads it
     * through the activity creator entry point on ActivityC, which can serve it because this
     * binding sits on ActivityC's parent.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity instance gets its own ActivityC under the
   * retained component of that activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, which ActivityComponentManager
     * receives through the ActivityComponentBuilderEntryPoint on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC its direct child and the only route from the
   * root to the activity, fragment, view and ViewModel components.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type that
     * SingletonC exposes through the retained-builder entry point it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC alongside the retained builder module. ServiceC is therefore a sibling
   * of ActivityRetainedC and sees no binding from the activity branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, the type that ServiceComponentManager
     * obtains through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
