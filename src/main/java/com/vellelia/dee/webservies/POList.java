package com.vellelia.dee.webservies;

/**
 * Line item held in PO.polist; PO lines carry the same properties as PR lines.
 */
public class POList extends PRList {
}
