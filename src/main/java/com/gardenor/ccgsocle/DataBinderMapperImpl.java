/*
 * Connects Android layout resources to data-binding classes for 75 layouts. A static table turns
 * each R.layout id into a small internal number from 1 to 75. getDataBinder looks that number up,
 * reads the root view's tag, and passes both to one of two switch helpers split at 50; the helper
 * checks the tag string and either builds the matching binding or throws. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through a 76-entry map that holds both a
 * portrait and a landscape tag for the showtime detail screen. The tables are filled in static
 * initializers, and the methods shown here only read them.
 */
package com.gardenor.ccgsocle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.databinding.FragmentAddFidelityCardBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentBaseMovieBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentCardDetailsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentCardsHolderBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentConcessionsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentCurrentTicketsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentEventsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentExpressReservationBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentHomeOnDisplayBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentHomeToComeBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentLoginBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentNotPagedMyTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsStubBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentOrderVersoDetailsStubBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentPagedMyTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentPagerPricesBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentPersonalInfosBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentSettingsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentShowtimeDetailBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentShowtimeDetailBindingLandImpl;
import com.gardenor.ccgsocle.databinding.FragmentSignupBindingImpl;
import com.gardenor.ccgsocle.databinding.IncludeManualFidelityBindingImpl;
import com.gardenor.ccgsocle.databinding.IncludeScanFidelityBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemAggloHeaderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemAllTheatersOfAggloBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemAmenitiesFilterBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemConcessionFamilyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemCurrentOrderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemCurrentTicketsEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEmptyCardsHolderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEmptySpecialOffersBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEventAsLandscapeBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEventBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEventsEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemExpressCinemaInfosBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemExpressEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemExpressMovieShowtimeBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemFidelityCardBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithCastingBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithPreviewWarningBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithRatingAndCastingBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemMostWaitedMoviesBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemMovieShowtimesBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemOldOrderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemOldOrderStubBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemOldOrdersEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemShowtimesEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemSpecialOfferBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTabsBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTheaterOfAggloBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTicketFooterBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTicketHeaderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTicketLineBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTitleBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTitleColoredBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemUpcomingEventBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemVerticalMovieBindingImpl;
import com.gardenor.ccgsocle.databinding.NoResultWithFiltersBindingImpl;
import com.gardenor.ccgsocle.databinding.VerticalListingBindingBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewExhibitorCommentBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieAllocineLinkBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieCertificateBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieDetailsBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieDetailsFicheBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieHeaderBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieNoteBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieNoteContainerBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieSynopsisBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieTagsBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewPersonalInfoBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewShowtimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library DataBinderMapper, so the data binding runtime calls these overrides when it
 * needs a binding for a view or a tag. The instance holds no fields of its own, and every lookup
 * is by an integer or string key into static tables, so separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle. No real layout may therefore
   * use 0. These numbers are unrelated to the R.layout values they are paired with in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_FRAGMENTADDFIDELITYCARD = 1;

  private static final int LAYOUT_FRAGMENTBASEMOVIE = 2;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 3;

  private static final int LAYOUT_FRAGMENTCARDSHOLDER = 4;

  private static final int LAYOUT_FRAGMENTCONCESSIONS = 5;

  private static final int LAYOUT_FRAGMENTCURRENTTICKETS = 6;

  private static final int LAYOUT_FRAGMENTEVENTS = 7;

  private static final int LAYOUT_FRAGMENTEXPRESSRESERVATION = 8;

  private static final int LAYOUT_FRAGMENTHOMEONDISPLAY = 9;

  private static final int LAYOUT_FRAGMENTHOMETOCOME = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTNOTPAGEDMYTHEATER = 12;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTORDERDETAILSSTUB = 14;

  private static final int LAYOUT_FRAGMENTORDERVERSODETAILSSTUB = 15;

  private static final int LAYOUT_FRAGMENTPAGEDMYTHEATER = 16;

  private static final int LAYOUT_FRAGMENTPAGERPRICES = 17;

  private static final int LAYOUT_FRAGMENTPERSONALINFOS = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  /**
   * A single internal id serves two binding classes. The case for 20 picks the portrait or
   * landscape class from the tag prefix, because both resource folders share
   * R.layout.fragment_showtime_detail and so cannot be told apart by resource id alone.
   */
  private static final int LAYOUT_FRAGMENTSHOWTIMEDETAIL = 20;

  private static final int LAYOUT_FRAGMENTSIGNUP = 21;

  private static final int LAYOUT_INCLUDEMANUALFIDELITY = 22;

  private static final int LAYOUT_INCLUDESCANFIDELITY = 23;

  private static final int LAYOUT_ITEMAGGLOHEADER = 24;

  private static final int LAYOUT_ITEMALLTHEATERSOFAGGLO = 25;

  private static final int LAYOUT_ITEMAMENITIESFILTER = 26;

  private static final int LAYOUT_ITEMCONCESSIONFAMILY = 27;

  private static final int LAYOUT_ITEMCURRENTORDER = 28;

  private static final int LAYOUT_ITEMCURRENTTICKETSEMPTY = 29;

  private static final int LAYOUT_ITEMEMPTYCARDSHOLDER = 30;

  private static final int LAYOUT_ITEMEMPTYSPECIALOFFERS = 31;

  private static final int LAYOUT_ITEMEVENT = 32;

  private static final int LAYOUT_ITEMEVENTASLANDSCAPE = 33;

  private static final int LAYOUT_ITEMEVENTSEMPTY = 34;

  private static final int LAYOUT_ITEMEXPRESSCINEMAINFOS = 35;

  private static final int LAYOUT_ITEMEXPRESSEMPTY = 36;

  private static final int LAYOUT_ITEMEXPRESSMOVIESHOWTIME = 37;

  private static final int LAYOUT_ITEMFIDELITYCARD = 38;

  private static final int LAYOUT_ITEMHORIZONTALMOVIEWITHCASTING = 39;

  private static final int LAYOUT_ITEMHORIZONTALMOVIEWITHPREVIEWWARNING = 40;

  private static final int LAYOUT_ITEMHORIZONTALMOVIEWITHRATINGANDCASTING = 41;

  private static final int LAYOUT_ITEMMOSTWAITEDMOVIES = 42;

  private static final int LAYOUT_ITEMMOVIESHOWTIMES = 43;

  private static final int LAYOUT_ITEMOLDORDER = 44;

  /**
   * Declared before 45 but numbered 46; only the value matters. The case for 45 builds
   * ItemOldOrderStubBindingImpl and the case for 46 builds ItemOldOrdersEmptyBindingImpl, and the
   * table refers to both by name. Swapping the two numbers would therefore stay consistent, but
   * giving two constants the same number would not compile, because switch case labels must be
   * distinct.
   */
  private static final int LAYOUT_ITEMOLDORDERSEMPTY = 46;

  private static final int LAYOUT_ITEMOLDORDERSTUB = 45;

  private static final int LAYOUT_ITEMSHOWTIMESEMPTY = 47;

  private static final int LAYOUT_ITEMSPECIALOFFER = 48;

  private static final int LAYOUT_ITEMTABS = 49;

  /**
   * 50 is the last id routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0. If a layout
   * is renumbered across the 50 boundary, its case must move to the other helper. Otherwise
   * getDataBinder reaches a helper with no case for that id and returns null.
   */
  private static final int LAYOUT_ITEMTHEATER = 50;

  /**
   * (51 - 1) / 50 = 1, so this id and every later one are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMTHEATEROFAGGLO = 51;

  private static final int LAYOUT_ITEMTICKETFOOTER = 52;

  private static final int LAYOUT_ITEMTICKETHEADER = 53;

  private static final int LAYOUT_ITEMTICKETLINE = 54;

  private static final int LAYOUT_ITEMTITLE = 55;

  private static final int LAYOUT_ITEMTITLECOLORED = 56;

  private static final int LAYOUT_ITEMUPCOMINGEVENT = 57;

  private static final int LAYOUT_ITEMVERTICALMOVIE = 58;

  private static final int LAYOUT_NORESULTWITHFILTERS = 59;

  private static final int LAYOUT_VERTICALLISTINGBINDING = 60;

  private static final int LAYOUT_VIEWCOMMONBLOCKMYTHEATER = 61;

  private static final int LAYOUT_VIEWEXHIBITORCOMMENT = 62;

  private static final int LAYOUT_VIEWLOCALITYSELECTOROPENER = 63;

  private static final int LAYOUT_VIEWMOVIEALLOCINELINK = 64;

  private static final int LAYOUT_VIEWMOVIECERTIFICATE = 65;

  private static final int LAYOUT_VIEWMOVIEDETAILS = 66;

  private static final int LAYOUT_VIEWMOVIEDETAILSFICHE = 67;

  private static final int LAYOUT_VIEWMOVIEHEADER = 68;

  private static final int LAYOUT_VIEWMOVIENOTE = 69;

  private static final int LAYOUT_VIEWMOVIENOTECONTAINER = 70;

  private static final int LAYOUT_VIEWMOVIESHOWTIMES = 71;

  private static final int LAYOUT_VIEWMOVIESYNOPSIS = 72;

  private static final int LAYOUT_VIEWMOVIETAGS = 73;

  private static final int LAYOUT_VIEWPERSONALINFO = 74;

  /**
   * Highest internal id in the table. The split into helpers covers ids up to 100. Id 101 would
   * give (101 - 1) / 50 = 2, which has no case in getDataBinder and would end in null.
   */
  private static final int LAYOUT_VIEWSHOWTIME = 75;

  /**
   * Keyed by R.layout id, with the internal id above as the value. The capacity of 75 matches the
   * number of layouts: there is one entry per layout, even where a layout also has a landscape
   * file. Looking up any id that was not put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // The order of the puts has no effect. Every constant that has a switch case must be put here,
    // though, or getDataBinder never reaches that case and returns null for the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_fidelity_card, LAYOUT_FRAGMENTADDFIDELITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_movie, LAYOUT_FRAGMENTBASEMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_holder, LAYOUT_FRAGMENTCARDSHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concessions, LAYOUT_FRAGMENTCONCESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_tickets, LAYOUT_FRAGMENTCURRENTTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_reservation, LAYOUT_FRAGMENTEXPRESSRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_on_display, LAYOUT_FRAGMENTHOMEONDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_to_come, LAYOUT_FRAGMENTHOMETOCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_paged_my_theater, LAYOUT_FRAGMENTNOTPAGEDMYTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details_stub, LAYOUT_FRAGMENTORDERDETAILSSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_verso_details_stub, LAYOUT_FRAGMENTORDERVERSODETAILSSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_my_theater, LAYOUT_FRAGMENTPAGEDMYTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_prices, LAYOUT_FRAGMENTPAGERPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_infos, LAYOUT_FRAGMENTPERSONALINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    // Only one entry for the showtime detail layout, because the portrait and landscape files
    // share this resource id. The view tag read later in getDataBinder decides which class is
    // built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showtime_detail, LAYOUT_FRAGMENTSHOWTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_manual_fidelity, LAYOUT_INCLUDEMANUALFIDELITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_scan_fidelity, LAYOUT_INCLUDESCANFIDELITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agglo_header, LAYOUT_ITEMAGGLOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_theaters_of_agglo, LAYOUT_ITEMALLTHEATERSOFAGGLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_filter, LAYOUT_ITEMAMENITIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_concession_family, LAYOUT_ITEMCONCESSIONFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_order, LAYOUT_ITEMCURRENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_tickets_empty, LAYOUT_ITEMCURRENTTICKETSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_cards_holder, LAYOUT_ITEMEMPTYCARDSHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_special_offers, LAYOUT_ITEMEMPTYSPECIALOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_as_landscape, LAYOUT_ITEMEVENTASLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_events_empty, LAYOUT_ITEMEVENTSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_cinema_infos, LAYOUT_ITEMEXPRESSCINEMAINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_empty, LAYOUT_ITEMEXPRESSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_movie_showtime, LAYOUT_ITEMEXPRESSMOVIESHOWTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fidelity_card, LAYOUT_ITEMFIDELITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_movie_with_casting, LAYOUT_ITEMHORIZONTALMOVIEWITHCASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_movie_with_preview_warning, LAYOUT_ITEMHORIZONTALMOVIEWITHPREVIEWWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_movie_with_rating_and_casting, LAYOUT_ITEMHORIZONTALMOVIEWITHRATINGANDCASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_waited_movies, LAYOUT_ITEMMOSTWAITEDMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_showtimes, LAYOUT_ITEMMOVIESHOWTIMES);
    // The old-order items 44, 45 and 46 are put in the order item_old_order, item_old_order_stub,
    // item_old_orders_empty. This matches their numeric values, even though the constants were
    // declared out of order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_order, LAYOUT_ITEMOLDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_order_stub, LAYOUT_ITEMOLDORDERSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_orders_empty, LAYOUT_ITEMOLDORDERSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtimes_empty, LAYOUT_ITEMSHOWTIMESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_offer, LAYOUT_ITEMSPECIALOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tabs, LAYOUT_ITEMTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater, LAYOUT_ITEMTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_of_agglo, LAYOUT_ITEMTHEATEROFAGGLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_footer, LAYOUT_ITEMTICKETFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_header, LAYOUT_ITEMTICKETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_line, LAYOUT_ITEMTICKETLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_colored, LAYOUT_ITEMTITLECOLORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_event, LAYOUT_ITEMUPCOMINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_movie, LAYOUT_ITEMVERTICALMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_result_with_filters, LAYOUT_NORESULTWITHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_listing_binding, LAYOUT_VERTICALLISTINGBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_block_my_theater, LAYOUT_VIEWCOMMONBLOCKMYTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exhibitor_comment, LAYOUT_VIEWEXHIBITORCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locality_selector_opener, LAYOUT_VIEWLOCALITYSELECTOROPENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_allocine_link, LAYOUT_VIEWMOVIEALLOCINELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_certificate, LAYOUT_VIEWMOVIECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_details, LAYOUT_VIEWMOVIEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_details_fiche, LAYOUT_VIEWMOVIEDETAILSFICHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_header, LAYOUT_VIEWMOVIEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_note, LAYOUT_VIEWMOVIENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_note_container, LAYOUT_VIEWMOVIENOTECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_showtimes, LAYOUT_VIEWMOVIESHOWTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_synopsis, LAYOUT_VIEWMOVIESYNOPSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_tags, LAYOUT_VIEWMOVIETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_personal_info, LAYOUT_VIEWPERSONALINFO);
    // Last entry, internal id 75. After this block the table holds 75 pairs, filling the capacity
    // given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_showtime, LAYOUT_VIEWSHOWTIME);
  }

  /**
   * Handles internal ids 1 to 50. For each id it compares the view tag with the expected string
   * and, on a match, builds that binding from the given component and view. A tag that does not
   * match throws IllegalArgumentException naming the layout and the tag received. An id with no
   * case falls out of the switch and returns null. The caller has already rejected a null tag, so
   * tag is never null here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTADDFIDELITYCARD: {
        // The string literal is the receiver of equals. A tag that is not a String, or a String
        // with other text, is simply unequal and falls through to the throw, without a cast or a
        // NullPointerException.
        if ("layout/fragment_add_fidelity_card_0".equals(tag)) {
          return new FragmentAddFidelityCardBindingImpl(component, view);
        }
        // Reached when the internal id says fragment_add_fidelity_card but the root view's tag is
        // a different string. The message appends the received tag so the mismatched layout can be
        // identified. Every other single-tag case in both helpers ends the same way.
        throw new IllegalArgumentException("The tag for fragment_add_fidelity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEMOVIE: {
        if ("layout/fragment_base_movie_0".equals(tag)) {
          return new FragmentBaseMovieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDDETAILS: {
        if ("layout/fragment_card_details_0".equals(tag)) {
          return new FragmentCardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDSHOLDER: {
        if ("layout/fragment_cards_holder_0".equals(tag)) {
          return new FragmentCardsHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cards_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONCESSIONS: {
        if ("layout/fragment_concessions_0".equals(tag)) {
          return new FragmentConcessionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_concessions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTTICKETS: {
        if ("layout/fragment_current_tickets_0".equals(tag)) {
          return new FragmentCurrentTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPRESSRESERVATION: {
        if ("layout/fragment_express_reservation_0".equals(tag)) {
          return new FragmentExpressReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_express_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEONDISPLAY: {
        if ("layout/fragment_home_on_display_0".equals(tag)) {
          return new FragmentHomeOnDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_on_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETOCOME: {
        if ("layout/fragment_home_to_come_0".equals(tag)) {
          return new FragmentHomeToComeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_to_come is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTPAGEDMYTHEATER: {
        if ("layout/fragment_not_paged_my_theater_0".equals(tag)) {
          return new FragmentNotPagedMyTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_not_paged_my_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILSSTUB: {
        if ("layout/fragment_order_details_stub_0".equals(tag)) {
          return new FragmentOrderDetailsStubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details_stub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERVERSODETAILSSTUB: {
        if ("layout/fragment_order_verso_details_stub_0".equals(tag)) {
          return new FragmentOrderVersoDetailsStubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_verso_details_stub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEDMYTHEATER: {
        if ("layout/fragment_paged_my_theater_0".equals(tag)) {
          return new FragmentPagedMyTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_my_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERPRICES: {
        if ("layout/fragment_pager_prices_0".equals(tag)) {
          return new FragmentPagerPricesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_prices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOS: {
        if ("layout/fragment_personal_infos_0".equals(tag)) {
          return new FragmentPersonalInfosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_infos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // The only case that accepts two tags; it chooses between two binding classes for the same
      // internal id.
      case  LAYOUT_FRAGMENTSHOWTIMEDETAIL: {
        if ("layout/fragment_showtime_detail_0".equals(tag)) {
          return new FragmentShowtimeDetailBindingImpl(component, view);
        }
        // Tested only after the portrait string failed. Example: the tag
        // "layout-land/fragment_showtime_detail_0" fails the first equals, matches here, and
        // returns FragmentShowtimeDetailBindingLandImpl. The portrait tag never reaches this test.
        if ("layout-land/fragment_showtime_detail_0".equals(tag)) {
          return new FragmentShowtimeDetailBindingLandImpl(component, view);
        }
        // Thrown for id 20 when the tag matches neither the portrait string nor the landscape
        // string.
        throw new IllegalArgumentException("The tag for fragment_showtime_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMANUALFIDELITY: {
        if ("layout/include_manual_fidelity_0".equals(tag)) {
          return new IncludeManualFidelityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_manual_fidelity is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESCANFIDELITY: {
        if ("layout/include_scan_fidelity_0".equals(tag)) {
          return new IncludeScanFidelityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_scan_fidelity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGGLOHEADER: {
        if ("layout/item_agglo_header_0".equals(tag)) {
          return new ItemAggloHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agglo_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLTHEATERSOFAGGLO: {
        if ("layout/item_all_theaters_of_agglo_0".equals(tag)) {
          return new ItemAllTheatersOfAggloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_theaters_of_agglo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITIESFILTER: {
        if ("layout/item_amenities_filter_0".equals(tag)) {
          return new ItemAmenitiesFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenities_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONCESSIONFAMILY: {
        if ("layout/item_concession_family_0".equals(tag)) {
          return new ItemConcessionFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_concession_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTORDER: {
        if ("layout/item_current_order_0".equals(tag)) {
          return new ItemCurrentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTTICKETSEMPTY: {
        if ("layout/item_current_tickets_empty_0".equals(tag)) {
          return new ItemCurrentTicketsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_tickets_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYCARDSHOLDER: {
        if ("layout/item_empty_cards_holder_0".equals(tag)) {
          return new ItemEmptyCardsHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_cards_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYSPECIALOFFERS: {
        if ("layout/item_empty_special_offers_0".equals(tag)) {
          return new ItemEmptySpecialOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_special_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTASLANDSCAPE: {
        if ("layout/item_event_as_landscape_0".equals(tag)) {
          return new ItemEventAsLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_as_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTSEMPTY: {
        if ("layout/item_events_empty_0".equals(tag)) {
          return new ItemEventsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_events_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSCINEMAINFOS: {
        if ("layout/item_express_cinema_infos_0".equals(tag)) {
          return new ItemExpressCinemaInfosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_cinema_infos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSEMPTY: {
        if ("layout/item_express_empty_0".equals(tag)) {
          return new ItemExpressEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSMOVIESHOWTIME: {
        if ("layout/item_express_movie_showtime_0".equals(tag)) {
          return new ItemExpressMovieShowtimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_movie_showtime is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIDELITYCARD: {
        if ("layout/item_fidelity_card_0".equals(tag)) {
          return new ItemFidelityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fidelity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALMOVIEWITHCASTING: {
        if ("layout/item_horizontal_movie_with_casting_0".equals(tag)) {
          return new ItemHorizontalMovieWithCastingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_movie_with_casting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALMOVIEWITHPREVIEWWARNING: {
        if ("layout/item_horizontal_movie_with_preview_warning_0".equals(tag)) {
          return new ItemHorizontalMovieWithPreviewWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_movie_with_preview_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALMOVIEWITHRATINGANDCASTING: {
        if ("layout/item_horizontal_movie_with_rating_and_casting_0".equals(tag)) {
          return new ItemHorizontalMovieWithRatingAndCastingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_movie_with_rating_and_casting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOSTWAITEDMOVIES: {
        if ("layout/item_most_waited_movies_0".equals(tag)) {
          return new ItemMostWaitedMoviesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_most_waited_movies is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVIESHOWTIMES: {
        if ("layout/item_movie_showtimes_0".equals(tag)) {
          return new ItemMovieShowtimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_showtimes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOLDORDER: {
        if ("layout/item_old_order_0".equals(tag)) {
          return new ItemOldOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_old_order is invalid. Received: " + tag);
      }
      // Case 45 comes before case 46 here, as in the table. The order of cases in a switch does
      // not affect which branch runs, only the label values do.
      case  LAYOUT_ITEMOLDORDERSTUB: {
        if ("layout/item_old_order_stub_0".equals(tag)) {
          return new ItemOldOrderStubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_old_order_stub is invalid. Received: " + tag);
      }
      // Internal id 46. The expected tag uses the plural layout name item_old_orders_empty, so it
      // must be kept in step with the key in InnerLayoutIdLookup for the same layout.
      case  LAYOUT_ITEMOLDORDERSEMPTY: {
        if ("layout/item_old_orders_empty_0".equals(tag)) {
          return new ItemOldOrdersEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_old_orders_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWTIMESEMPTY: {
        if ("layout/item_showtimes_empty_0".equals(tag)) {
          return new ItemShowtimesEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showtimes_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALOFFER: {
        if ("layout/item_special_offer_0".equals(tag)) {
          return new ItemSpecialOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABS: {
        if ("layout/item_tabs_0".equals(tag)) {
          return new ItemTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tabs is invalid. Received: " + tag);
      }
      // Id 50, the last case in this helper and the last id the routing in getDataBinder sends
      // here.
      case  LAYOUT_ITEMTHEATER: {
        if ("layout/item_theater_0".equals(tag)) {
          return new ItemTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theater is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of them has a case above. This line is
    // reached only if an id is routed here without a matching case.
    return null;
  }

  /**
   * Same pattern for internal ids 51 to 75. An exact tag match builds the binding, a mismatch
   * throws IllegalArgumentException with the received tag, and an id with no case returns null.
   * Each layout in this helper accepts exactly one tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case here, because (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_ITEMTHEATEROFAGGLO: {
        if ("layout/item_theater_of_agglo_0".equals(tag)) {
          return new ItemTheaterOfAggloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theater_of_agglo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETFOOTER: {
        if ("layout/item_ticket_footer_0".equals(tag)) {
          return new ItemTicketFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETHEADER: {
        if ("layout/item_ticket_header_0".equals(tag)) {
          return new ItemTicketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETLINE: {
        if ("layout/item_ticket_line_0".equals(tag)) {
          return new ItemTicketLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new ItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLECOLORED: {
        if ("layout/item_title_colored_0".equals(tag)) {
          return new ItemTitleColoredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_colored is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGEVENT: {
        if ("layout/item_upcoming_event_0".equals(tag)) {
          return new ItemUpcomingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVERTICALMOVIE: {
        if ("layout/item_vertical_movie_0".equals(tag)) {
          return new ItemVerticalMovieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_NORESULTWITHFILTERS: {
        if ("layout/no_result_with_filters_0".equals(tag)) {
          return new NoResultWithFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_result_with_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_VERTICALLISTINGBINDING: {
        if ("layout/vertical_listing_binding_0".equals(tag)) {
          return new VerticalListingBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_listing_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONBLOCKMYTHEATER: {
        if ("layout/view_common_block_my_theater_0".equals(tag)) {
          return new ViewCommonBlockMyTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_block_my_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXHIBITORCOMMENT: {
        if ("layout/view_exhibitor_comment_0".equals(tag)) {
          return new ViewExhibitorCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exhibitor_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOCALITYSELECTOROPENER: {
        if ("layout/view_locality_selector_opener_0".equals(tag)) {
          return new ViewLocalitySelectorOpenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_locality_selector_opener is invalid. Received: " + tag);
      }
      // Like the other cases, only the exact "layout/" tag is accepted. This layout has no
      // landscape entry in InnerLayoutIdLookup, so a landscape tag for it would throw.
      case  LAYOUT_VIEWMOVIEALLOCINELINK: {
        if ("layout/view_movie_allocine_link_0".equals(tag)) {
          return new ViewMovieAllocineLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_allocine_link is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIECERTIFICATE: {
        if ("layout/view_movie_certificate_0".equals(tag)) {
          return new ViewMovieCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEDETAILS: {
        if ("layout/view_movie_details_0".equals(tag)) {
          return new ViewMovieDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEDETAILSFICHE: {
        if ("layout/view_movie_details_fiche_0".equals(tag)) {
          return new ViewMovieDetailsFicheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_details_fiche is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEHEADER: {
        if ("layout/view_movie_header_0".equals(tag)) {
          return new ViewMovieHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIENOTE: {
        if ("layout/view_movie_note_0".equals(tag)) {
          return new ViewMovieNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_note is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIENOTECONTAINER: {
        if ("layout/view_movie_note_container_0".equals(tag)) {
          return new ViewMovieNoteContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_note_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIESHOWTIMES: {
        if ("layout/view_movie_showtimes_0".equals(tag)) {
          return new ViewMovieShowtimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_showtimes is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIESYNOPSIS: {
        if ("layout/view_movie_synopsis_0".equals(tag)) {
          return new ViewMovieSynopsisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_synopsis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIETAGS: {
        if ("layout/view_movie_tags_0".equals(tag)) {
          return new ViewMovieTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPERSONALINFO: {
        if ("layout/view_personal_info_0".equals(tag)) {
          return new ViewPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_personal_info is invalid. Received: " + tag);
      }
      // Id 75, the highest in the table and the last case in either helper.
      case  LAYOUT_VIEWSHOWTIME: {
        if ("layout/view_showtime_0".equals(tag)) {
          return new ViewShowtimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_showtime is invalid. Received: " + tag);
      }
    }
    // Reached for ids routed here that have no case, such as 76 to 100. None of those ids are put
    // into INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder cannot produce them.
    return null;
  }

  /**
   * Builds the binding for one root view. The R.layout id is turned into an internal id; 0 means
   * the layout is not handled here, and the method returns null. For a known layout, the root view
   * must carry a tag or a RuntimeException is thrown. The tag and the internal id then go to the
   * helper chosen by the split into groups of 50, which returns the binding or throws on a
   * mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_tabs gives 49, and R.layout.view_showtime gives 75. An id that was
    // never put into the table gives 0, which fails the test below.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is expected to be one of the strings the helpers compare against, such as
      // "layout/item_tabs_0". Only the root view passed in is read.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a portrait or landscape
        // variant. It fails here with a RuntimeException instead of reaching a helper, where a
        // null tag would only produce the less specific IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // ids 1..50 are handled by the first helper, 51..100 by the second
      int versionOffset = (internalId - 1) / 50;
      // Example: item_tabs has internal id 49, and (49 - 1) / 50 = 0, so the first helper handles
      // it. view_showtime has 75, and (75 - 1) / 50 = 1, so the second helper handles it. Integer
      // division truncates these non-negative values, so the boundary falls exactly between 50 and
      // 51.
      switch(versionOffset) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Unknown layout ids end here. Known ids either return or throw inside the helpers; the only
    // exception is an offset with no case, which falls out of the switch to this line.
    return null;
  }

  /**
   * Takes several root views for one layout id and checks only the first view's tag. A null or
   * empty array gives null before any lookup. A known layout whose first view has no tag throws
   * RuntimeException, and every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here keeps views[0] below in bounds, because the array is known to have at least
    // one element from this point on.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view is tagged. No binding
    // class is constructed from a view array in this method.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup. A null tag, or one that
   * is not in the map, gives 0. Both showtime detail tags give the same resource id. For example,
   * "layout-land/fragment_showtime_detail_0" and "layout/fragment_showtime_detail_0" both return
   * R.layout.fragment_showtime_detail.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here for the first time triggers that nested class's
    // static initializer. The 76-entry map is therefore built on the first call of getLayoutId,
    // not when this mapper's class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning tmpVal directly would auto-unbox a null Integer and throw NullPointerException, so
    // a missing key is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup. Id 0 gives "_all", 1 gives
   * "viewModel", and 2 and 3 give "viewModelAddCard" and "viewModelScanCard". Any other id gives
   * null, because SparseArray.get returns null for a missing key. Unlike getLayoutId, there is no
   * fallback value here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, in the same lazy way that getLayoutId
    // initializes its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the base adapters mapper from
   * androidx.databinding.library.baseAdapters. This lets the runtime consult that mapper as well
   * for ids this one does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id-to-name table in a nested class, so it is built only when
   * convertBrIdToString first reads it. The keys are consecutive from 0, and SparseArray keeps
   * them in sorted order for its binary search.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the name "_all". Ids 1 to 3 each name one binding variable, and capacity 4 covers
      // exactly these entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewModelAddCard");
      sKeys.put(3, "viewModelScanCard");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, loaded on first use by getLayoutId. It has 76
   * entries, one more than INTERNAL_LAYOUT_ID_LOOKUP, because the showtime detail layout has both
   * a "layout/" tag and a "layout-land/" tag that resolve to the same resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 76 makes HashMap allocate 128 buckets. With the default load factor
     * of 0.75, the resize threshold is 96, so all 76 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys follow the pattern folder/layout_name_0, the same strings the helpers compare
      // against. A tag accepted by a helper but missing here would still bind through
      // getDataBinder, yet map to 0 in getLayoutId.
      sKeys.put("layout/fragment_add_fidelity_card_0", R.layout.fragment_add_fidelity_card);
      sKeys.put("layout/fragment_base_movie_0", R.layout.fragment_base_movie);
      sKeys.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      sKeys.put("layout/fragment_cards_holder_0", R.layout.fragment_cards_holder);
      sKeys.put("layout/fragment_concessions_0", R.layout.fragment_concessions);
      sKeys.put("layout/fragment_current_tickets_0", R.layout.fragment_current_tickets);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_express_reservation_0", R.layout.fragment_express_reservation);
      sKeys.put("layout/fragment_home_on_display_0", R.layout.fragment_home_on_display);
      sKeys.put("layout/fragment_home_to_come_0", R.layout.fragment_home_to_come);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_not_paged_my_theater_0", R.layout.fragment_not_paged_my_theater);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_details_stub_0", R.layout.fragment_order_details_stub);
      sKeys.put("layout/fragment_order_verso_details_stub_0", R.layout.fragment_order_verso_details_stub);
      sKeys.put("layout/fragment_paged_my_theater_0", R.layout.fragment_paged_my_theater);
      sKeys.put("layout/fragment_pager_prices_0", R.layout.fragment_pager_prices);
      sKeys.put("layout/fragment_personal_infos_0", R.layout.fragment_personal_infos);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      // Two keys share one resource id. getLayoutId returns the same value for both orientations,
      // while getDataBinder still builds a different class for each.
      sKeys.put("layout/fragment_showtime_detail_0", R.layout.fragment_showtime_detail);
      sKeys.put("layout-land/fragment_showtime_detail_0", R.layout.fragment_showtime_detail);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/include_manual_fidelity_0", R.layout.include_manual_fidelity);
      sKeys.put("layout/include_scan_fidelity_0", R.layout.include_scan_fidelity);
      sKeys.put("layout/item_agglo_header_0", R.layout.item_agglo_header);
      sKeys.put("layout/item_all_theaters_of_agglo_0", R.layout.item_all_theaters_of_agglo);
      sKeys.put("layout/item_amenities_filter_0", R.layout.item_amenities_filter);
      sKeys.put("layout/item_concession_family_0", R.layout.item_concession_family);
      sKeys.put("layout/item_current_order_0", R.layout.item_current_order);
      sKeys.put("layout/item_current_tickets_empty_0", R.layout.item_current_tickets_empty);
      sKeys.put("layout/item_empty_cards_holder_0", R.layout.item_empty_cards_holder);
      sKeys.put("layout/item_empty_special_offers_0", R.layout.item_empty_special_offers);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_event_as_landscape_0", R.layout.item_event_as_landscape);
      sKeys.put("layout/item_events_empty_0", R.layout.item_events_empty);
      sKeys.put("layout/item_express_cinema_infos_0", R.layout.item_express_cinema_infos);
      sKeys.put("layout/item_express_empty_0", R.layout.item_express_empty);
      sKeys.put("layout/item_express_movie_showtime_0", R.layout.item_express_movie_showtime);
      sKeys.put("layout/item_fidelity_card_0", R.layout.item_fidelity_card);
      sKeys.put("layout/item_horizontal_movie_with_casting_0", R.layout.item_horizontal_movie_with_casting);
      sKeys.put("layout/item_horizontal_movie_with_preview_warning_0", R.layout.item_horizontal_movie_with_preview_warning);
      sKeys.put("layout/item_horizontal_movie_with_rating_and_casting_0", R.layout.item_horizontal_movie_with_rating_and_casting);
      sKeys.put("layout/item_most_waited_movies_0", R.layout.item_most_waited_movies);
      sKeys.put("layout/item_movie_showtimes_0", R.layout.item_movie_showtimes);
      sKeys.put("layout/item_old_order_0", R.layout.item_old_order);
      sKeys.put("layout/item_old_order_stub_0", R.layout.item_old_order_stub);
      sKeys.put("layout/item_old_orders_empty_0", R.layout.item_old_orders_empty);
      sKeys.put("layout/item_showtimes_empty_0", R.layout.item_showtimes_empty);
      sKeys.put("layout/item_special_offer_0", R.layout.item_special_offer);
      sKeys.put("layout/item_tabs_0", R.layout.item_tabs);
      sKeys.put("layout/item_theater_0", R.layout.item_theater);
      // First key whose layout has an internal id above 50. The map itself is flat, so the split
      // at 50 used by getDataBinder plays no part in these lookups.
      sKeys.put("layout/item_theater_of_agglo_0", R.layout.item_theater_of_agglo);
      sKeys.put("layout/item_ticket_footer_0", R.layout.item_ticket_footer);
      sKeys.put("layout/item_ticket_header_0", R.layout.item_ticket_header);
      sKeys.put("layout/item_ticket_line_0", R.layout.item_ticket_line);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_title_colored_0", R.layout.item_title_colored);
      sKeys.put("layout/item_upcoming_event_0", R.layout.item_upcoming_event);
      sKeys.put("layout/item_vertical_movie_0", R.layout.item_vertical_movie);
      sKeys.put("layout/no_result_with_filters_0", R.layout.no_result_with_filters);
      sKeys.put("layout/vertical_listing_binding_0", R.layout.vertical_listing_binding);
      sKeys.put("layout/view_common_block_my_theater_0", R.layout.view_common_block_my_theater);
      sKeys.put("layout/view_exhibitor_comment_0", R.layout.view_exhibitor_comment);
      sKeys.put("layout/view_locality_selector_opener_0", R.layout.view_locality_selector_opener);
      sKeys.put("layout/view_movie_allocine_link_0", R.layout.view_movie_allocine_link);
      sKeys.put("layout/view_movie_certificate_0", R.layout.view_movie_certificate);
      sKeys.put("layout/view_movie_details_0", R.layout.view_movie_details);
      sKeys.put("layout/view_movie_details_fiche_0", R.layout.view_movie_details_fiche);
      sKeys.put("layout/view_movie_header_0", R.layout.view_movie_header);
      sKeys.put("layout/view_movie_note_0", R.layout.view_movie_note);
      sKeys.put("layout/view_movie_note_container_0", R.layout.view_movie_note_container);
      sKeys.put("layout/view_movie_showtimes_0", R.layout.view_movie_showtimes);
      sKeys.put("layout/view_movie_synopsis_0", R.layout.view_movie_synopsis);
      sKeys.put("layout/view_movie_tags_0", R.layout.view_movie_tags);
      sKeys.put("layout/view_personal_info_0", R.layout.view_personal_info);
      // Last entry; with it the map holds 76 keys, 75 layouts plus the one landscape variant.
      sKeys.put("layout/view_showtime_0", R.layout.view_showtime);
    }
  }
}
