/* Stand-in for the app's backend: its side of the MQTT broker, which publishes what the backend pushes. */
package stubs.server;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

public class Broker {
    public static final int PORT = 58919;
    private final String host;
    private MqttClient client;

    Broker(String host) {
        this.host = host;
    }

    /**
     * Starts Debian's mosquitto on the port when no broker listens there yet; it ends with this
     * process.
     */
    void ensureRunning() {
        try (java.net.Socket socket = new java.net.Socket(host, PORT)) {
            return;
        } catch (java.io.IOException notRunning) {
            // started below
        }
        try {
            java.io.File conf = java.io.File.createTempFile("mosquitto", ".conf");
            conf.deleteOnExit();
            java.nio.file.Files.writeString(conf.toPath(), "listener " + PORT + " " + host + "\nallow_anonymous true\npersistence false\n");
            Process process = new ProcessBuilder("mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            for (int i = 0; i < 50; i++) {
                try (java.net.Socket socket = new java.net.Socket(host, PORT)) {
                    return;
                } catch (java.io.IOException starting) {
                    Thread.sleep(100);
                }
            }
        } catch (Exception e) {
            System.out.println("no broker: " + e.getMessage());
        }
    }

    /**
     * Publishes the message as JSON on the topic; without a broker it is only logged.
     */
    public synchronized void publish(String topic, Object message) {
        String json = message instanceof String ? (String) message : StubServer.GSON.toJson(message);
        System.out.println("push " + topic + " " + json);
        try {
            if (client == null || !client.isConnected()) {
                client = new MqttClient("tcp://" + host + ":" + PORT, "stand-in-server", new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                options.setConnectionTimeout(3);
                client.connect(options);
            }
            MqttMessage mqttMessage = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
            mqttMessage.setQos(1);
            client.publish(topic, mqttMessage);
        } catch (Exception e) {
            System.out.println("no broker: " + e.getMessage());
        }
    }

    /**
     * Publishes once the answer of the call that caused it has gone out.
     */
    public void publishLater(String topic, Object message) {
        new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            publish(topic, message);
        }, "push").start();
    }

    void close() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (Exception ignored) {
        }
    }
}
