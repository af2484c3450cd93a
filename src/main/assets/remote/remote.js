// The page's XMPP client for the set-top box, over BOSH with strophe.js. The app (RemoteFragment) calls
// xmppClient.*; the page answers through window.Android (RemoteFragment.JavascriptBridge).
// The box is the same XMPP account under its MAC as resource; commands go to it as chat messages whose
// body is JSON ({"command": "key", "key": "KEY_OK"}), and it answers getDeviceState with
// {"state": {"standby": false, "type": "STB", "mac": "..."}}.
var xmppClient = (function () {
  var connection = null;
  var stbJid = null;

  function send(command) {
    if (connection) {
      connection.send($msg({to: stbJid, type: 'chat'}).c('body').t(JSON.stringify(command)));
    }
  }

  function onPresence(presence) {
    if (presence.getAttribute('from') === stbJid) {
      if (presence.getAttribute('type') === 'unavailable') {
        Android.onStbOffline();
      } else {
        Android.onStbOnline();
      }
    }
    return true;
  }

  function onMessage(message) {
    var body = message.getElementsByTagName('body')[0];
    if (message.getAttribute('from') === stbJid && body) {
      var state = JSON.parse(body.textContent).state;
      if (state) {
        Android.onDeviceStateReceived(state.standby, state.type, state.mac);
      }
    }
    return true;
  }

  function onStatus(status, condition) {
    var S = Strophe.Status;
    if (status === S.CONNECTED) {
      connection.addHandler(onPresence, null, 'presence');
      connection.addHandler(onMessage, null, 'message');
      Android.onConnectedToXmppServer();
      connection.send($pres());
    } else if (status === S.DISCONNECTED) {
      connection = null;
      Android.onDisconnectedToXmppServer();
    } else if (status === S.CONNFAIL || status === S.AUTHFAIL || status === S.ERROR || status === S.CONNTIMEOUT) {
      Android.onConnectionErrorThrown(condition || 'XMPP status ' + status);
    }
  }

  return {
    connect: function (myMac, deviceMac, user, password, domain, boshUrl) {
      var account = user + '@' + domain;
      stbJid = account + '/' + deviceMac;
      connection = new Strophe.Connection(boshUrl);
      connection.connect(account + '/' + myMac, password, onStatus);
    },
    sendGenericKey: function (key) {
      send({command: 'key', key: key});
    },
    sendCommandPlayChannel: function (channelId) {
      send({command: 'playChannel', channel: channelId});
    },
    sendCommandPlayReplay: function (channelId, broadcastId, offsetMillis, start, stop) {
      send({command: 'playReplay', channel: channelId, broadcast: broadcastId, offset: offsetMillis, start: start, stop: stop});
    },
    sendCommandPlayPvr: function (recordingId, offsetMillis) {
      send({command: 'playPvr', recording: recordingId, offset: offsetMillis});
    },
    sendCommandStandby: function (wake) {
      send({command: 'standby', wake: wake});
    },
    getDeviceState: function () {
      send({command: 'state'});
    }
  };
})();

Android.onXmppClientInitialized();
