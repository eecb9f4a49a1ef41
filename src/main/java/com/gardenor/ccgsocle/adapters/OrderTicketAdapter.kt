/*
 * Shows an order ticket as a RecyclerView list of header, line, footer and separator rows, built
 * from a flat list of TicketVM items. Each item's viewType picks the row kind. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the item to that row's binding as its
 * viewModel. Separator rows carry no data and are never bound.
 */
package com.gardenor.ccgsocle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.databinding.ItemTicketFooterBinding
import com.gardenor.ccgsocle.databinding.ItemTicketHeaderBinding
import com.gardenor.ccgsocle.databinding.ItemTicketLineBinding
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketVM

class OrderTicketAdapter(var items: List<TicketVM>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These values must match the viewType each TicketVM reports. Any other number falls back to a
     * separator row.
     */
    val TYPE_HEADER = 0
    val TYPE_FOOTER = 1
    val TYPE_LINE = 2
    val TYPE_LINE_SEPARATOR = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                val itemBinding = ItemTicketHeaderBinding.inflate(LayoutInflater.from(parent.context))
                return HeaderViewHolder(itemBinding)
            }
            TYPE_FOOTER -> {
                val itemBinding = ItemTicketFooterBinding.inflate(LayoutInflater.from(parent.context))
                return FooterViewHolder(itemBinding)
            }
            TYPE_LINE -> {
                val itemBinding = ItemTicketLineBinding.inflate(LayoutInflater.from(parent.context))
                return LineViewHolder(itemBinding)
            }
            TYPE_LINE_SEPARATOR -> {
                // The parent is passed with attachToRoot false so the root's layout params apply,
                // while RecyclerView still does the attaching itself.
                val separator = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_separator, parent, false)
                return SeparatorViewHolder(separator)
            }
        }
        // Unknown view types fall back to a separator
        val separator = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_separator, parent, false)
        return SeparatorViewHolder(separator)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created from getItemViewType for this same position, so each cast expects
        // the item's class to agree with its viewType. A mismatch throws ClassCastException.
        val vm = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(vm as TicketHeaderVM)
            is FooterViewHolder -> holder.bind(vm as TicketFooterVM)
            is LineViewHolder -> holder.bind(vm as TicketLineVM)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // For example, an item reporting 2 gets a LineViewHolder and must be a TicketLineVM.
        return items[position].viewType
    }

    inner class HeaderViewHolder(var itemBinding: ItemTicketHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TicketHeaderVM) {
            // The layout's binding expressions read from this viewModel. A recycled holder simply
            // gets the new item.
            itemBinding.viewModel = item
        }
    }

    inner class LineViewHolder(var itemBinding: ItemTicketLineBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TicketLineVM) {
            itemBinding.viewModel = item
        }
    }

    inner class FooterViewHolder(var itemBinding: ItemTicketFooterBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TicketFooterVM) {
            itemBinding.viewModel = item
        }
    }

    /**
     * Holds a plain separator view that needs no binding.
     */
    inner class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
