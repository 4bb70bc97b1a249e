// Stand-in for the travel service's generated SOAP client, which can't be had here.
package com.bee2c.www.CreateErrandBillSrv;

public class CreateErrandBillResponse {
}
