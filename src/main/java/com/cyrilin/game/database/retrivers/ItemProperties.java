/*
 * Mutable holder for one shop item: its count, its price in coins, a drawable resource id and a
 * display name. Adapters change the fields in place.
 */
package com.cyrilin.game.database.retrivers;

public class ItemProperties {
	
	public int number_of_item = 0;
	public int price_of_item = 0;
	public int resource_id = 0;
	public String name_of_item = "";
	
	public ItemProperties(int number, int price, int res_id, String itemName)
	{
		this.number_of_item = number;
		this.price_of_item = price;
		this.resource_id = res_id;
		this.name_of_item = itemName;
	}

}
