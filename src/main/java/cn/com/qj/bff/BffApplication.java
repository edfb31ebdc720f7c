/*
 * Starts the Spring Boot application and scans for components under cn.com.qj.bff and also under
 * com.yqbsoft.laser.service.stub.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"cn.com.qj.bff", "com.yqbsoft.laser.service.stub"})
public class BffApplication {

	public static void main(String[] args) {
		SpringApplication.run(BffApplication.class, args);
	}
}
