/*
 * Runs type-ahead searches for form fields against FormsApi and reports each result through a
 * callback instead of a return value. Each method first checks the text length; text that is too
 * short calls back at once with an empty list and a null error. Otherwise the method wraps the
 * text, plus a geoId where needed, in a search form and creates the API from the network service.
 * It then hands the call to makeNetworkRequest. A null result reaches the callback as an empty
 * list, so callers never receive null data.
 */
package com.lanvalio.core.data.repository.forms

import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.selsano.core.model.caregiver.network.form.search.FormTaskHeading
import com.selsano.core.model.caregiver.network.form.search.GeoAwareSearchForm
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.model.caregiver.network.form.search.MedicationSearchResponse
import com.selsano.core.model.caregiver.network.form.search.Person
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.selsano.core.model.caregiver.network.form.search.SearchForm
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.FormsApi
import javax.inject.Inject

class FormSearchRepository @Inject constructor(private val networkService: NetworkService) {
	fun searchForAddress(
		geoId: String?,
		addressType: String?,
		searchText: String,
		callback: (List<AddressSearchResponse>, Throwable?) -> Unit
	) {
		// Text of three characters or fewer never reaches the network, so "abc" yields an empty
		// list and "abcd" is sent. Returning the callback's Unit ends the method.
		if (searchText.length <= 3) {
			return callback(listOf(), null)
		}
		val searchForm = SearchForm(searchText)
		// A new FormsApi instance is created from the network service on every search call.
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForAddressAsync(
			geoId, addressType, searchForm
		)
		// The error is passed through unchanged, while missing data becomes an empty list.
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}

	/**
	 * Here geoId is required, while address search passes a nullable geoId and addressType
	 * straight to the API.
	 */
	fun searchForCaregiver(
		geoId: String,
		searchText: String,
		callback: (List<Person>, Throwable?) -> Unit
	) {
		if (searchText.length <= 3) {
			return callback(listOf(), null)
		}

		// Pairs the region id with the text, so results depend on geoId as well as on the typed
		// text.
		val searchForm = GeoAwareSearchForm(geoId, searchText)
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForCaregiverAsync(searchForm)
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}

	fun searchForTask(
		geoId: String,
		searchText: String,
		callback: (List<FormTaskHeading>, Throwable?) -> Unit
	) {
		if (searchText.length <= 3) {
			return callback(listOf(), null)
		}

		val searchForm = GeoAwareSearchForm(geoId, searchText)
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForTaskAsync(searchForm)
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}

	/**
	 * Medication search is not scoped by geoId, so it uses the plain SearchForm.
	 */
	fun searchForMedication(
		searchText: String, callback: (List<MedicationSearchResponse>, Throwable?) -> Unit
	) {
		if (searchText.length <= 3) {
			return callback(listOf(), null)
		}
		val searchForm = SearchForm(searchText)
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForMedicationAsync(searchForm)
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}

	fun searchForICD10Code(searchText: String, callback: (List<ICD10Code>, Throwable?) -> Unit) {
		// The threshold here is lower than elsewhere: one character returns empty, but a
		// two-character query such as "E1" is sent.
		if (searchText.length <= 1) {
			return callback(listOf(), null)
		}
		val searchForm = SearchForm(searchText)
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForICD10CodeAsync(searchForm)
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}

	fun searchForReferrer(
		geoId: String,
		searchText: String,
		callback: (List<ReferrerSearchResult>, Throwable?) -> Unit
	) {
		// Referrer and referrer-organization searches follow the same four-character minimum and
		// geo-scoped form as caregiver search.
		if (searchText.length <= 3) {
			return callback(listOf(), null)
		}
		val searchForm = GeoAwareSearchForm(geoId, searchText)
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForReferrerAsync(searchForm)
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}

	fun searchForReferrerOrganization(
		geoId: String,
		searchText: String,
		callback: (List<ReferrerOrganizationSearchResult>, Throwable?) -> Unit
	) {
		if (searchText.length <= 3) {
			return callback(listOf(), null)
		}
		val searchForm = GeoAwareSearchForm(geoId, searchText)
		val api = networkService.create(FormsApi::class.java)
		val call = api.searchForReferrerOrganizationAsync(searchForm)
		networkService.makeNetworkRequest(call) { data, error -> callback(data.orEmpty(), error) }
	}
}
